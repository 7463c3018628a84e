package com.dorvolia.haiqixin.view;

/**
 * Every setter returns the BadgeView, so calls can be chained.
 */
public interface IBadgeView {
    public BadgeView setBadgeCount(int badgeCount);

    public BadgeView setBadgeColor(int badgeColor);

    public BadgeView setBadgeShown(boolean badgeShown);

    public BadgeView setDefaultTopPadding(int defaultTopPadding);

    public BadgeView setDefaultRightPadding(int defaultRightPadding);
}
