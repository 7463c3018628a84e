package unnamed;

import android.content.Context;

/**
 * Builds a ToggleCallback from a context and a RefreshContainer.
 */
public interface ComponentFactory {

    ToggleCallback create(Context activity, RefreshContainer refreshLayout);
}
