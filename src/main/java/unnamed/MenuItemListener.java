/*
 * Callbacks that receive the host fragment and the menu item when an item is selected or
 * reselected.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuItemListener {

    void onMenuItemReselected(HostFragment host, MenuItem item);

    void onMenuItemSelected(HostFragment host, MenuItem item);
}
