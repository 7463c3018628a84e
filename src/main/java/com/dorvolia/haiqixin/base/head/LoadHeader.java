package com.dorvolia.haiqixin.base.head;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dorvolia.haiqixin.R;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

import java.util.Date;
import java.util.List;

import unnamed.HeaderStyler;
import unnamed.oy0;
import unnamed.ry0;
import unnamed.vy0;
import unnamed.xy0;

/**
 * Pull-down refresh header showing an arrow and a progress indicator.
 */
public class LoadHeader extends InternalClassics<LoadHeader> implements oy0 {

    public String lastUpdateKey = "LAST_UPDATE_TIME";

    public LoadHeader(Context context) {
        this(context, null);
    }

    public LoadHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout, then reads ClassicsHeader attributes to size the img_arrow view and to
     * set the drawables of img_arrow and img_progress.
     */
    public LoadHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, 2131427478, this);
        e = findViewById(R.id.img_arrow);
        f = findViewById(R.id.img_progress);
        new HeaderStyler();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsHeader);
        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) e.getLayoutParams();
        // One attribute sets both width and height. Each keeps the layout's value when the
        // attribute is absent.
        lpArrow.width = ta.getLayoutDimension(7, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(7, lpArrow.height);
        // The attribute is an ordinal into SpinnerStyle, and the current style's ordinal is the
        // default. A value outside the enum range throws ArrayIndexOutOfBoundsException.
        b = SpinnerStyle.values()[ta.getInt(1, b.ordinal())];
        // A drawable given in attributes wins. The grey 0xff666666 default is built only when
        // neither attributes nor layout supplied one.
        if (ta.hasValue(2)) {
            e.setImageDrawable(ta.getDrawable(2));
        } else if (e.getDrawable() == null) {
            h = new vy0();
            h.a(0xff666666);
            e.setImageDrawable(h);
        }

        if (ta.hasValue(5)) {
            f.setImageDrawable(ta.getDrawable(5));
        } else if (f.getDrawable() == null) {
            i = new xy0();
            i.a(0xff666666);
            f.setImageDrawable(i);
        }
        ta.recycle();

        f.animate().setInterpolator(new LinearInterpolator());
        // In the layout editor the arrow is hidden.
        if (isInEditMode()) {
            e.setVisibility(GONE);
        }
        // Inside a FragmentActivity that already holds fragments the constructor returns here, so
        // the key suffix and preferences lookup below are skipped.
        try {
            if (context instanceof FragmentActivity) {
                FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
                List<Fragment> fragments;
                if (manager != null &&
                        (fragments = manager.getFragments()) != null && fragments.size() > 0) {
                    setLastUpdateTime(new Date());
                    return;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Appends the host class name, e.g. "LAST_UPDATE_TIME" + "x.MainActivity", so each
        // activity class gets its own key.
        lastUpdateKey = lastUpdateKey + context.getClass().getName();
        context.getSharedPreferences("ClassicsHeader", Context.MODE_PRIVATE);
    }

    @Override
    public void a(ry0 refreshLayout, RefreshState oldState, RefreshState newState) {
        View arrowView = e;
        switch (newState) {
            case None:
            case PullDownToRefresh:
                arrowView.setVisibility(VISIBLE);
                arrowView.animate().rotation(0);
                break;
            case Refreshing:
            case RefreshReleased:
                arrowView.setVisibility(GONE);
                break;
            case ReleaseToRefresh:
                arrowView.animate().rotation(180);
                break;
            case ReleaseToTwoLevel:
                arrowView.animate().rotation(0);
                break;
            case Loading:
                arrowView.setVisibility(GONE);
                break;
        }
    }

    @Override
    public int h(ry0 layout, boolean success) {

        return super.h(layout, success);
    }

    @Override
    public LoadHeader o(int primaryColor) {
        super.o(primaryColor);
        return this;
    }

    public LoadHeader setLastUpdateTime(Date time) {

        return this;
    }
}
