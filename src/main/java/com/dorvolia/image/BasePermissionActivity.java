/*
 * An AppCompatActivity base whose onCreate only defers to the superclass, adding nothing of its
 * own.
 */
package com.dorvolia.image;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class BasePermissionActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
