/*
 * Behaves exactly like a LinearLayout. Both constructors only pass their arguments on, and no
 * method is overridden.
 */
package com.dorvolia.haiqixin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root view of the SMS chat layout (activity_send_sms).
 */
public class NoInsertLinearLayout extends LinearLayout {

    public NoInsertLinearLayout(Context context) {
        super(context);
    }

    public NoInsertLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
