package com.dorvolia.audio.keyboard;

import android.view.View;

/**
 * One menu of the input bar: the view that toggles it and the layout it shows inside the menu
 * container.
 */
public class MenuModeView {
    public final View toggleView;
    public final View menuLayout;
    /**
     * Whether closing this menu with its toggle view brings the soft keyboard back.
     */
    public final boolean showKeyboardOnHide;

    public MenuModeView(View toggleView, View menuLayout, boolean showKeyboardOnHide) {
        this.toggleView = toggleView;
        this.menuLayout = menuLayout;
        this.showKeyboardOnHide = showKeyboardOnHide;
    }
}
