/*
 * A centered text view used as a count badge. The background is a solid rounded shape in a chosen
 * color, and visibility and offsets are switched through setters that each return the same view,
 * so calls can be chained. The offsets change layout margins, so they only take effect once the
 * view sits in a parent whose layout params support margins.
 */
package com.dorvolia.haiqixin.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Description: 数字角标 (count badge on a tab or an entry). Counts above 99 show as "99+".
 */
public class BadgeView extends AppCompatTextView implements IBadgeView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    @Override
    public BadgeView setBadgeCount(int badgeCount) {
        // Counts up to 99 show their digits as they are, including zero and negatives. For
        // example, 5 shows "5" and 100 shows "99+".
        setText(badgeCount > 99 ? "99+" : String.valueOf(badgeCount));
        return this;
    }

    @Override
    public BadgeView setBadgeColor(int badgeColor) {
        // A new drawable is made on each call, so changing the color replaces the background
        // rather than changing a shared one.
        GradientDrawable background = new GradientDrawable();
        background.setColor(badgeColor);
        // A 9 dp radius converted to pixels by screen density; e.g. at density 3 it is 27 px.
        background.setCornerRadius(getResources().getDisplayMetrics().density * 9);
        setBackground(background);
        return this;
    }

    @Override
    public BadgeView setBadgeShown(boolean badgeShown) {
        // GONE rather than INVISIBLE, so a hidden badge takes no space in the layout.
        setVisibility(badgeShown ? VISIBLE : GONE);
        return this;
    }

    /**
     * The top offset is a top margin inside the parent.
     */
    @Override
    public BadgeView setDefaultTopPadding(int defaultTopPadding) {
        // Before the view has layout params, for instance before it is added to a parent, this
        // check fails and the call does nothing. The offset must therefore be set after attaching.
        if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) getLayoutParams()).topMargin = defaultTopPadding;
            // Margins are read during layout, so a new layout pass is needed for the change to
            // show.
            requestLayout();
        }
        return this;
    }

    /**
     * The right offset is a right margin inside the parent.
     */
    @Override
    public BadgeView setDefaultRightPadding(int defaultRightPadding) {
        // The same rule as the top offset: this has no effect until the view has margin-capable
        // layout params.
        if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) getLayoutParams()).rightMargin = defaultRightPadding;
            requestLayout();
        }
        return this;
    }
}
