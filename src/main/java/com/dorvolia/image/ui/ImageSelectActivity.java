/*
 * Declares an AppCompatActivity subclass with no members or behaviour of its own.
 */
package com.dorvolia.image.ui;

import androidx.appcompat.app.AppCompatActivity;

public class ImageSelectActivity extends AppCompatActivity{
}
