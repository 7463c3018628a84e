/*
 * Holds the views of the phone-contacts screen as a data binding: an empty-state view, the list,
 * the pull-to-refresh wrapper around it and the title bar, each kept in a final field.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.view.NewEmptyView;
import com.dorvolia.haiqixin.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Views of the phone-contacts list (activity_phone_contact).
 */
public abstract class PhoneBinding extends ViewDataBinding {
  public final NewEmptyView emptyLayout;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final TitleBar titleBar;

  /**
   * The binding component, root view and observed-field count go to ViewDataBinding first; the
   * view fields are then set once for this inflation.
   */
  public PhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NewEmptyView emptyLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }
}
