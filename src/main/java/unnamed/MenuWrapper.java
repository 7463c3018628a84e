/*
 * Base for menu wrappers that turn support-library menu items and submenus into platform MenuItem
 * and SubMenu wrappers. It caches one wrapper per support object, so repeated lookups return the
 * same instance. Both caches are created lazily on first use, and clearCaches empties them.
 * removeItemsByGroup and removeItemById drop cached item wrappers whose underlying item matches.
 * Objects that are not support types pass through unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.internal.view.SupportSubMenu;

public abstract class MenuWrapper {
    public final Context context;
    public SimpleArrayMap<SupportMenuItem, MenuItem> menuItemCache;
    public SimpleArrayMap<SupportSubMenu, SubMenu> subMenuCache;

    public MenuWrapper(Context context2) {
        this.context = context2;
    }

    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof SupportMenuItem) {
            SupportMenuItem supportMenuItem = (SupportMenuItem) menuItem;
            if (this.menuItemCache == null) {
                this.menuItemCache = new SimpleArrayMap<>();
            }
            // The support item itself is the cache key, so the same item maps back to the same
            // wrapper until it is removed or the cache is cleared.
            MenuItem menuItem2 = this.menuItemCache.get(menuItem);
            if (menuItem2 == null) {
                menuItem2 = new MenuItemWrapperICS(this.context, supportMenuItem);
                this.menuItemCache.put(supportMenuItem, menuItem2);
            }
            return menuItem2;
        }
        return menuItem;
    }

    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (subMenu instanceof SupportSubMenu) {
            SupportSubMenu supportSubMenu = (SupportSubMenu) subMenu;
            if (this.subMenuCache == null) {
                this.subMenuCache = new SimpleArrayMap<>();
            }
            SubMenu subMenu2 = this.subMenuCache.get(supportSubMenu);
            if (subMenu2 == null) {
                // A new wrapper is cached before it is returned, so the next call for this submenu
                // finds it.
                SubMenuWrapper subMenuWrapper = new SubMenuWrapper(this.context, supportSubMenu);
                this.subMenuCache.put(supportSubMenu, subMenuWrapper);
                return subMenuWrapper;
            }
            return subMenu2;
        }
        return subMenu;
    }

    public final void clearCaches() {
        SimpleArrayMap<SupportMenuItem, MenuItem> menuItemMap = this.menuItemCache;
        if (menuItemMap != null) {
            menuItemMap.clear();
        }
        SimpleArrayMap<SupportSubMenu, SubMenu> menuItemMap2 = this.subMenuCache;
        if (menuItemMap2 != null) {
            menuItemMap2.clear();
        }
    }

    public final void removeItemsByGroup(int i) {
        if (this.menuItemCache == null) {
            return;
        }
        int i2 = 0;
        // After removeAt the next entry moves into the current slot, so the index steps back one;
        // with groups [5, 5, 7] and i = 5, both removals happen at index 0 before the 7 is
        // reached.
        while (i2 < this.menuItemCache.size()) {
            if (this.menuItemCache.keyAt(i2).getGroupId() == i) {
                this.menuItemCache.removeAt(i2);
                i2--;
            }
            i2++;
        }
    }

    public final void removeItemById(int i) {
        if (this.menuItemCache == null) {
            return;
        }
        // The loop stops at the first matching item id, so only one wrapper is removed even if
        // several cached items share that id.
        for (int i2 = 0; i2 < this.menuItemCache.size(); i2++) {
            if (this.menuItemCache.keyAt(i2).getItemId() == i) {
                this.menuItemCache.removeAt(i2);
                return;
            }
        }
    }
}
