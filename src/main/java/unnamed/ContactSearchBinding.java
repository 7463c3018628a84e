/*
 * Abstract data-binding class for a contact search screen, holding its title bar, search layout,
 * three RecyclerViews for groups, friends and messages, a NestedScrollView, and layouts for empty,
 * error, loading, header, footer and toolbar states. The constructor hands the binding component,
 * root and local field count to ViewDataBinding and then stores the views, while the subclass
 * supplies setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.view.SearchEmptyView;
import com.dorvolia.haiqixin.view.SearchLayout;
import com.dorvolia.haiqixin.view.TitleBar;

public abstract class ContactSearchBinding extends ViewDataBinding {
  /**
   * Not final, so it can change after construction, unlike the view references that the
   * constructor sets once.
   */
  public SearchViewModel mViewModel;

  public final SearchEmptyView searchEmptyView;

  public final TitleBar titleBar;

  public final LinearLayout emptyLayout;

  public final LinearLayout errorLayout;

  public final LinearLayout footerLayout;

  public final LinearLayout headerLayout;

  public final LinearLayout loadingLayout;

  public final LinearLayout toolbarLayout;

  public final SearchLayout searchLayout;

  public final RecyclerView groupList;

  public final RecyclerView friendList;

  public final RecyclerView messageList;

  public final NestedScrollView scrollContainer;

  /**
   * The views arrive in a fixed positional order, and only those assigned below become fields of
   * this class.
   */
  public ContactSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchEmptyView searchEmptyView, TitleBar titleBar, View contactDivide, View groupDivide,
      LinearLayout emptyLayout, LinearLayout errorLayout, LinearLayout friendHeader,
      LinearLayout groupHeader, LinearLayout messageHeader, LinearLayout historyLayout,
      LinearLayout footerLayout, LinearLayout headerLayout, LinearLayout loadingLayout,
      LinearLayout toolbarLayout, SearchLayout searchLayout, RecyclerView groupList,
      RecyclerView friendList, RecyclerView messageList, NestedScrollView scrollContainer,
      TextView inputPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEmptyView = searchEmptyView;
    this.titleBar = titleBar;
    this.emptyLayout = emptyLayout;
    this.errorLayout = errorLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.loadingLayout = loadingLayout;
    this.toolbarLayout = toolbarLayout;
    this.searchLayout = searchLayout;
    this.groupList = groupList;
    this.friendList = friendList;
    this.messageList = messageList;
    this.scrollContainer = scrollContainer;
  }

  /**
   * Abstract, so each concrete subclass decides how a SearchViewModel is applied.
   */
  public abstract void setViewModel(SearchViewModel viewModel);
}
