package com.dorvolia.haiqixin.view;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.core.content.ContextCompat;

import com.dorvolia.haiqixin.R;

/**
 * A link inside a text: the app's blue, not underlined. Subclasses say what a tap does.
 */
public abstract class MyClickSpan extends ClickableSpan {

    public final Context context;

    public MyClickSpan(Context context) {
        this.context = context;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ContextCompat.getColor(context, R.color.start_blue));
        ds.setUnderlineText(false);
    }
}
