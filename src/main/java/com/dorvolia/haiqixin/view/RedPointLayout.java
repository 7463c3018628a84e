/*
 * Shows a numeric badge in one of two inflated text views: a single-character count goes into the
 * small view, a longer one into the big view, and anything over two characters becomes "99+".
 * Callers set the count and can switch both views between a normal and a highlighted background
 * drawable.
 */
package com.dorvolia.haiqixin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolia.haiqixin.R;

/**
 * Description: 红点角标
 */
public class RedPointLayout extends LinearLayout {
    private Context mContext;
    private TextView tvBig, tvSmall;

    public RedPointLayout(Context context) {
        this(context, null);
    }

    public RedPointLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedPointLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_red_point, this);
        tvSmall = findViewById(R.id.tv_small);
        tvBig = findViewById(R.id.tv_big);
    }

    /**
     * The choice rests on the length of the decimal string, not the value. 5 gives "5" in the
     * small view, 42 gives "42" in the big view, and 150 becomes "99+" in the big view. A negative
     * digit such as -3 is two characters, so it also lands in the big view.
     */
    public void setCount(int count) {
        String txt = String.valueOf(count);
        // This replacement runs before the next check, so "99+" is three characters long and
        // always takes the big-view branch.
        if(txt.length() > 2) txt = "99+";
        if(txt.length() > 1) {
            tvSmall.setVisibility(GONE);
            tvBig.setVisibility(VISIBLE);
            tvBig.setText(txt);
        } else {
            tvBig.setVisibility(GONE);
            tvSmall.setVisibility(VISIBLE);
            tvSmall.setText(txt);
        }

    }

    /**
     * Both views get the same drawable, so the badge keeps its look whichever of them setCount
     * shows next.
     */
    public void setHighLight(boolean highLight) {
        if(highLight) {
            tvSmall.setBackgroundResource(R.drawable.shape_red_point_highlight);
            tvBig.setBackgroundResource(R.drawable.shape_red_point_highlight);
        } else {
            tvSmall.setBackgroundResource(R.drawable.shape_red_point);
            tvBig.setBackgroundResource(R.drawable.shape_red_point);
        }
    }
}
