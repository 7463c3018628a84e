package com.dorvolia.haiqixin.view;

import unnamed.BadgeView2;

/**
 * Every setter returns the BadgeView2, so calls can be chained.
 */
public interface IBadgeView {
    public BadgeView2 setBadgeCount(int badgeCount);

    public BadgeView2 setBadgeColor(int badgeColor);

    public BadgeView2 setBadgeShown(boolean badgeShown);

    public BadgeView2 setDefaultTopPadding(int defaultTopPadding);

    public BadgeView2 setDefaultRightPadding(int defaultRightPadding);
}
