/*
 * Placeholder shown when a list has no items. It is an inflated layout with an icon and a title,
 * and callers set both after construction through the setters.
 */
package com.dorvolia.haiqixin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.NewEmptyViewBinding;

/**
 * 列表空白时候呈现的页面
 */
public class NewEmptyView extends FrameLayout {
    private ImageView icon;
    private TextView title;

    public NewEmptyView(Context context) {
        this(context, null);
    }

    public NewEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        NewEmptyViewBinding binding = NewEmptyViewBinding.inflate(LayoutInflater.from(context), this, true);
        icon = binding.icon;
        title = binding.title;
    }

    /**
     * drawable is a drawable resource id, not a Drawable object.
     */
    public void setIcon(int drawable) {
        icon.setImageResource(drawable);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    /**
     * Overload taking a string resource id; the String overload takes literal text.
     */
    public void setTitle(int title) {
        this.title.setText(title);
    }
}
