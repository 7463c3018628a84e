package unnamed;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Builds a ToggleCallback from a context and a RefreshLayout.
 */
public interface ComponentFactory {

    ToggleCallback create(Context activity, RefreshLayout refreshLayout);
}
