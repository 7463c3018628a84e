/*
 * Title bar that inflates the title_head layout through data binding and routes its clicks. The
 * back button hides the keyboard and finishes the hosting activity. The right menu icon and the
 * right text both report to one TitleClickListener. Setters change the title, subtitle and right
 * text and toggle their visibility, with the menu and subtitle starting hidden.
 */
package com.dorvolia.haiqixin.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dorvolia.haiqixin.R;

import androidx.databinding.DataBindingUtil;
import unnamed.TitleBarBinding;

public class TitleBar extends FrameLayout implements View.OnClickListener {
    /**
     * Holds the constructor's context. onClick casts it to Activity to finish it, so the back
     * button needs the bar to be built with an activity context.
     */
    private Context context;
    private TitleClickListener clickListener;
    private TitleBarBinding binding;
    public TitleBar(@NonNull Context context) {
        this(context, null);
    }

    public TitleBar(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Attaching to this frame makes the layout a child right away. The binding keeps the view
        // references that every setter and onClick rely on.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.title_head, this, true);
        binding.backButton.setOnClickListener(this);
        binding.rightMenu.setOnClickListener(this);
        binding.rightText.setOnClickListener(this);
        // The menu and subtitle start hidden until callers enable them. The right text keeps
        // whatever visibility the layout declares.
        setMenuVisible(false);
        setSubTitleVisible(false);
    }

    public void setClickListener(TitleClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Returns the title view so callers can style it beyond what the text setters do.
     */
    public TextView getTitleView() {
        return binding.titleText;
    }

    public void setTitle(String title) {
        binding.titleText.setText(title);
    }

    public void setTitle(int title) {
        binding.titleText.setText(title);
    }

    public void setSubTitle(String title) {
        binding.subTitleText.setText(title);
    }

    public void setSubTitle(int title) {
        binding.subTitleText.setText(title);
    }

    public void setSubTitleVisible(boolean visible) {
        binding.subTitleText.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightVisible(boolean visible) {
        binding.rightText.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setMenuVisible(boolean visible) {
        binding.rightMenu.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightTitle(String title) {
        binding.rightText.setText(title);
    }

    public void setRightTitle(int title) {
        binding.rightText.setText(title);
    }

    /**
     * Views are matched by identity against the binding's fields. The right menu and right text
     * share one callback, which is skipped when no listener is set.
     */
    @Override
    public void onClick(View v) {
        if(v == binding.backButton) {
            // The keyboard is hidden before the activity is finished, so both go away together
            // when back is pressed.
            KeyboardUtils.hideSoftInput((Activity) getContext());
            ((Activity)context).finish();
        }
        if(v == binding.rightMenu || v == binding.rightText) {
            if(clickListener != null) {
                clickListener.clickRight();
            }
        }
    }

    public interface TitleClickListener{
        void clickRight();
    }
}
