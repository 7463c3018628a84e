/*
 * Shows a network-problem banner with a text line, a settings button and a close button. Clicks
 * from both buttons go through one onClick. The settings button opens the network settings screen
 * via AppNavigator, and the close button hides the whole banner.
 */
package com.dorvolia.haiqixin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.AppNavigator;
import unnamed.NetTipLayoutBinding;

public class NetTipLayout extends LinearLayout implements View.OnClickListener {
    private Context mContext;
    private ImageView set;
    private TextView textView;
    private ImageView clear;

    public NetTipLayout(Context context) {
        this(context, null);
    }

    public NetTipLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetTipLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        NetTipLayoutBinding binding = NetTipLayoutBinding.inflate(LayoutInflater.from(mContext), this, true);
        set = binding.settingButton;
        textView = binding.textView;
        clear = binding.clearButton;

        set.setOnClickListener(this);
        clear.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by comparing identity against the bound views; clicks from any
        // other view fall through both branches and do nothing.
        if (v == set) {
            AppNavigator.getInstance().openNetworkSettings();
        } else if (v == clear) {
            setVisibility(GONE);
        }
    }

    /**
     * resId must be a string resource id.
     */
    public void setTip(int resId) {
        textView.setText(resId);
    }

    /**
     * Toggles only the settings button; the banner itself and its close button keep their
     * visibility.
     */
    public void setVisible(boolean visible) {
        set.setVisibility(visible ? VISIBLE : GONE);
    }
}
