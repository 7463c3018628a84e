/*
 * Placeholder view for empty search results. It inflates a generated binding into itself, keeps
 * the binding's image and title views, and exposes setters so callers can fill in an icon and a
 * title text.
 */
package com.dorvolia.haiqixin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ItemImageBinding;

/**
 * Description: 搜索无结果时显示的视图
 */
public class SearchEmptyView extends FrameLayout{

    private ImageView icon;
    private TextView title;
    public SearchEmptyView(@NonNull Context context) {
        this(context, null);
    }

    public SearchEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the parent with attach set to true adds the inflated layout as a child
        // of this frame at once. The image and title views are therefore live children before any
        // setter is called.
        ItemImageBinding mBinding = ItemImageBinding.inflate(LayoutInflater.from(context), this, true);
        icon  = mBinding.image;
        title = mBinding.title;
    }

    public void setIcon(int iconRes) {
        icon.setImageResource(iconRes);
    }

    public void setTitle(String txt) {
        title.setText(txt);
    }

    /**
     * This overload takes a string resource id, which TextView resolves itself.
     */
    public void setTitle(int txt) {
        title.setText(txt);
    }
}
