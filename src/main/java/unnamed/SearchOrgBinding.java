/*
 * Holds the views of the organisation contact search as a data binding, kept in final fields set
 * once by the constructor: the empty-state view, the result list with its pull-to-refresh wrapper,
 * the search input and the title bar.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.view.NewEmptyView;
import com.dorvolia.haiqixin.view.SearchLayout;
import com.dorvolia.haiqixin.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Views of the organisation contact search (activity_search_org_contact).
 */
public abstract class SearchOrgBinding extends ViewDataBinding {
  public final NewEmptyView emptyLayout;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final SearchLayout searchLayout;

  public final TitleBar titleBar;

  /**
   * The binding component, root view and observed-field count go to ViewDataBinding before the
   * view fields are stored.
   */
  public SearchOrgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NewEmptyView emptyLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      SearchLayout searchLayout, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchLayout = searchLayout;
    this.titleBar = titleBar;
  }
}
