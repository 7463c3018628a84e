/*
 * Holds the four views of the "more results" screen as final fields: a header, the result list,
 * the pull-to-refresh wrapper and the title bar. A subclass bound to the layout hands them over
 * once, and screens then reach them directly.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Views of the "more results" screens of the global search (activity_more_msg).
 */
public abstract class MoreActivityBinding extends ViewDataBinding {
  public final TextView headerText;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final TitleBar titleBar;

  public MoreActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TitleBar titleBar) {
    // The first three arguments go straight to ViewDataBinding; the views are stored as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }
}
