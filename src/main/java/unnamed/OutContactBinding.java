/*
 * Abstract data-binding class for the outside-contacts list screen. It holds the title bar, add
 * button, tip, pull-to-refresh list and empty view as final fields; a concrete subclass maps the
 * layout and passes the views to the constructor, which stores each one once.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.view.NewEmptyView;
import com.dorvolia.haiqixin.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Views of the outside-contacts list (activity_out_contact): add button, tip, list and empty view.
 */
public abstract class OutContactBinding extends ViewDataBinding {
  public final TextView addButton;

  public final NewEmptyView emptyLayout;

  public final RecyclerView recyclerView;

  /**
   * SmartRefreshLayout supplies the pull-to-refresh and load-more handling for the list.
   */
  public final SmartRefreshLayout refreshLayout;

  public final TextView tipView;

  public final TitleBar titleBar;

  public OutContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addButton, NewEmptyView emptyLayout, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TextView tipView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tipView = tipView;
    this.titleBar = titleBar;
  }
}
