/*
 * Refresh-component callback that adds onToggle, which takes a boolean and returns a boolean
 * result.
 */
package unnamed;

import com.scwang.smartrefresh.layout.api.RefreshInternal;

public interface ToggleCallback extends RefreshInternal {
    boolean onToggle(boolean z);
}
