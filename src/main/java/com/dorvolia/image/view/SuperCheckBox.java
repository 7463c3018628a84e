/*
 * A check box that adds nothing to AppCompatCheckBox and is created from layout attributes.
 */
package com.dorvolia.image.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * 预览页“原图”勾选框
 */
public class SuperCheckBox extends AppCompatCheckBox {

    public SuperCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
