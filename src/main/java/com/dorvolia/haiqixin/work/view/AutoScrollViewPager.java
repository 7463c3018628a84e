/*
 * A ViewPager whose page-change animations run at a fixed 800 ms. The two-argument constructor
 * uses reflection to replace ViewPager's private mScroller field with a FixedSpeedScroller. If the
 * field cannot be found or set, the error message is logged and the default scroller stays in
 * place.
 */
package com.dorvolia.haiqixin.work.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import unnamed.Logger;

public class AutoScrollViewPager extends ViewPager {

    public AutoScrollViewPager(Context context) {
        this(context, null);
    }

    public final void initScroller() {
        try {
            // The private field is looked up by name, so this relies on that field existing in the
            // ViewPager class in use.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(this, new FixedSpeedScroller(getContext()));
        } catch (Exception e) {
            Logger.log("AutoScrollViewPager", e.getMessage());
        }
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }


    // 控制速度
    public class FixedSpeedScroller extends Scroller {
        public int scrollDuration = 800;

        public FixedSpeedScroller(Context context) {
            super(context);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The duration passed in by the pager is ignored. For example, a 200 ms request still
            // takes scrollDuration, 800 ms.
            super.startScroll(startX, startY, dx, dy, scrollDuration);
        }
    }
}
