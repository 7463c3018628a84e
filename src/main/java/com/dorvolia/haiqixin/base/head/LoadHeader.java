/*
 * Supplies a pull-down refresh header view for SmartRefreshLayout that shows an arrow while the
 * user drags and a progress image during refresh. The arrow view, progress view, spinner style and
 * the two default drawables are fields inherited from InternalClassics. The constructor inflates
 * the layout, finds both image views, then applies the ClassicsHeader styleable attributes on top
 * of the inflated layout. After that, the layout calls onStateChanged on each refresh-state
 * change, and it only rotates, shows or hides the arrow.
 */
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
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.ArrowDrawable;
import com.scwang.smartrefresh.layout.internal.InternalClassics;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;

import java.util.Date;
import java.util.List;

/**
 * Pull-down refresh header showing an arrow and a progress indicator.
 */
public class LoadHeader extends InternalClassics<LoadHeader> implements RefreshHeader {

    /**
     * Base key. The constructor appends the context's class name unless it returned early, so a
     * context of class com.x.MainActivity yields "LAST_UPDATE_TIMEcom.x.MainActivity".
     */
    public String lastUpdateKey = "LAST_UPDATE_TIME";

    public LoadHeader(Context context) {
        this(context, null);
    }

    public LoadHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors both end here with null attributes and a zero default style.
     */
    public LoadHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating into this must happen before the findViewById calls, which would otherwise
        // return null.
        View.inflate(context, 2131427478, this);
        mArrowView = findViewById(R.id.img_arrow);
        mProgressView = findViewById(R.id.img_progress);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsHeader);
        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) mArrowView.getLayoutParams();
        // The same srlDrawableSize value sets both width and height. When the attribute is absent,
        // the dimension already in the layout is kept.
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize, lpArrow.height);
        // The attribute's integer is used as an index into SpinnerStyle.values(). The default is
        // the current style's ordinal, so an absent attribute keeps the inherited style. A value
        // outside the enum's range throws.
        mSpinnerStyle = SpinnerStyle.values()[ta.getInt(R.styleable.ClassicsHeader_srlClassicsSpinnerStyle, mSpinnerStyle.ordinal())];
        // A drawable given in XML wins. A generated ArrowDrawable in a fixed color is used only
        // when the inflated image view has no drawable of its own.
        if (ta.hasValue(R.styleable.ClassicsHeader_srlDrawableArrow)) {
            mArrowView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsHeader_srlDrawableArrow));
        } else if (mArrowView.getDrawable() == null) {
            mArrowDrawable = new ArrowDrawable();
            mArrowDrawable.setColor(0xff666666);
            mArrowView.setImageDrawable(mArrowDrawable);
        }

        if (ta.hasValue(R.styleable.ClassicsHeader_srlDrawableProgress)) {
            mProgressView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsHeader_srlDrawableProgress));
        } else if (mProgressView.getDrawable() == null) {
            mProgressDrawable = new ProgressDrawable();
            mProgressDrawable.setColor(0xff666666);
            mProgressView.setImageDrawable(mProgressDrawable);
        }
        // Every attribute read comes before this, because a TypedArray must not be read after it
        // is recycled.
        ta.recycle();

        // A linear interpolator makes animations run on the progress view advance at a constant
        // rate.
        mProgressView.animate().setInterpolator(new LinearInterpolator());
        if (isInEditMode()) {
            mArrowView.setVisibility(GONE);
        }
        // With a FragmentActivity that already holds at least one fragment, the constructor stamps
        // the current time and returns early, skipping the key suffix below. Any Throwable from
        // the fragment lookup is printed and execution falls through to the suffix.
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
        lastUpdateKey = lastUpdateKey + context.getClass().getName();
        context.getSharedPreferences("ClassicsHeader", Context.MODE_PRIVATE);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        View arrowView = mArrowView;
        // None and PullDownToRefresh show the arrow at 0 degrees. ReleaseToRefresh turns it to 180
        // and leaves its visibility as the previous state set it. Refreshing, RefreshReleased and
        // Loading hide it, and ReleaseToTwoLevel turns it back to 0. Any other state leaves the
        // arrow unchanged.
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
    public int onFinish(RefreshLayout layout, boolean success) {

        // Returns whatever the base class computes, unchanged.
        return super.onFinish(layout, success);
    }

    /**
     * Overridden to narrow the return type to LoadHeader so that calls can be chained.
     */
    @Override
    public LoadHeader setPrimaryColor(int primaryColor) {
        super.setPrimaryColor(primaryColor);
        return this;
    }

    /**
     * Returns this so that it can be chained with the other setters.
     */
    public LoadHeader setLastUpdateTime(Date time) {

        return this;
    }
}
