/*
 * Presents a SupportSubMenu through the framework SubMenu interface by forwarding every call to
 * delegate. Setters that return a SubMenu give back this wrapper, so chained calls keep going
 * through it. Any MenuItem or SubMenu that the delegate returns passes through wrapMenuItem or
 * wrapSubMenu from MenuWrapper before the caller sees it. Calls that return plain values, such as
 * size or performShortcut, pass the delegate's result back unchanged.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.core.internal.view.SupportSubMenu;

/**
 * Shows a support sub-menu as a framework SubMenu: every call goes to the wrapped sub-menu, and
 * the items and sub-menus it returns are wrapped and cached in turn.
 */
public class SubMenuWrapper extends MenuWrapper implements SubMenu {
    /**
     * The sub-menu that every call is forwarded to; it is fixed at construction.
     */
    public final SupportSubMenu delegate;

    public SubMenuWrapper(Context context, SupportSubMenu subMenu) {
        super(context);
        this.delegate = subMenu;
    }

    @Override
    public SubMenu setHeaderTitle(int p0) {
        delegate.setHeaderTitle(p0);
        // Returning this rather than the delegate's result keeps the caller on the framework type;
        // the same holds for each header and icon setter below.
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(CharSequence p0) {
        delegate.setHeaderTitle(p0);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(int p0) {
        delegate.setHeaderIcon(p0);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(Drawable p0) {
        delegate.setHeaderIcon(p0);
        return this;
    }

    @Override
    public SubMenu setHeaderView(View p0) {
        delegate.setHeaderView(p0);
        return this;
    }

    @Override
    public void clearHeader() {
        delegate.clearHeader();
    }

    @Override
    public SubMenu setIcon(int p0) {
        delegate.setIcon(p0);
        return this;
    }

    @Override
    public SubMenu setIcon(Drawable p0) {
        delegate.setIcon(p0);
        return this;
    }

    @Override
    public MenuItem getItem() {
        // The item this sub-menu hangs from, wrapped like any other returned item.
        return wrapMenuItem(delegate.getItem());
    }

    @Override
    public MenuItem add(CharSequence p0) {
        // Each add returns the delegate's new item through wrapMenuItem, so callers get the
        // wrapped form.
        return wrapMenuItem(delegate.add(p0));
    }

    @Override
    public MenuItem add(int p0) {
        return wrapMenuItem(delegate.add(p0));
    }

    @Override
    public MenuItem add(int p0, int p1, int p2, CharSequence p3) {
        return wrapMenuItem(delegate.add(p0, p1, p2, p3));
    }

    @Override
    public MenuItem add(int p0, int p1, int p2, int p3) {
        return wrapMenuItem(delegate.add(p0, p1, p2, p3));
    }

    @Override
    public SubMenu addSubMenu(CharSequence p0) {
        // Nested sub-menus come back through wrapSubMenu, so they follow these same rules.
        return wrapSubMenu(delegate.addSubMenu(p0));
    }

    @Override
    public SubMenu addSubMenu(int p0) {
        return wrapSubMenu(delegate.addSubMenu(p0));
    }

    @Override
    public SubMenu addSubMenu(int p0, int p1, int p2, CharSequence p3) {
        return wrapSubMenu(delegate.addSubMenu(p0, p1, p2, p3));
    }

    @Override
    public SubMenu addSubMenu(int p0, int p1, int p2, int p3) {
        return wrapSubMenu(delegate.addSubMenu(p0, p1, p2, p3));
    }

    @Override
    public int addIntentOptions(int p0, int p1, int p2, ComponentName p3, Intent[] p4, Intent p5, int p6, MenuItem[] p7) {
        // The out array p7 is passed as it is, so any items written into it are the delegate's own
        // and do not pass through wrapMenuItem.
        return delegate.addIntentOptions(p0, p1, p2, p3, p4, p5, p6, p7);
    }

    @Override
    public void removeItem(int p0) {
        // Removing and clearing go straight to the delegate; nothing here touches a wrapper that
        // was handed out earlier.
        delegate.removeItem(p0);
    }

    @Override
    public void removeGroup(int p0) {
        delegate.removeGroup(p0);
    }

    @Override
    public void clear() {
        delegate.clear();
    }

    @Override
    public void setGroupCheckable(int p0, boolean p1, boolean p2) {
        delegate.setGroupCheckable(p0, p1, p2);
    }

    @Override
    public void setGroupVisible(int p0, boolean p1) {
        delegate.setGroupVisible(p0, p1);
    }

    @Override
    public void setGroupEnabled(int p0, boolean p1) {
        delegate.setGroupEnabled(p0, p1);
    }

    @Override
    public boolean hasVisibleItems() {
        return delegate.hasVisibleItems();
    }

    @Override
    public MenuItem findItem(int p0) {
        // A lookup by id returns the found item wrapped.
        return wrapMenuItem(delegate.findItem(p0));
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public MenuItem getItem(int p0) {
        return wrapMenuItem(delegate.getItem(p0));
    }

    @Override
    public void close() {
        delegate.close();
    }

    @Override
    public boolean performShortcut(int p0, KeyEvent p1, int p2) {
        return delegate.performShortcut(p0, p1, p2);
    }

    @Override
    public boolean isShortcutKey(int p0, KeyEvent p1) {
        return delegate.isShortcutKey(p0, p1);
    }

    @Override
    public boolean performIdentifierAction(int p0, int p1) {
        return delegate.performIdentifierAction(p0, p1);
    }

    @Override
    public void setQwertyMode(boolean p0) {
        delegate.setQwertyMode(p0);
    }
}
