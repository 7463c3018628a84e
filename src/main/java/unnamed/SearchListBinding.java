/*
 * Abstract data-binding class for a search result list, holding a SearchEmptyView, a TitleBar, a
 * SmartRefreshLayout and a RecyclerView; the constructor passes the binding component, root and
 * local field count to ViewDataBinding and then stores these views.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.view.SearchEmptyView;
import com.dorvolia.haiqixin.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Declares no inflate or bind helper, so instances come only from a concrete subclass.
 */
public abstract class SearchListBinding extends ViewDataBinding {
  public final SearchEmptyView searchEmptyView;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView recyclerView;

  public final TitleBar titleBar;

  public SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchEmptyView searchEmptyView, View mask, TitleBar titleBar, LinearLayout toolbarLayout,
      SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEmptyView = searchEmptyView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }
}
