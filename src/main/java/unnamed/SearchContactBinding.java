/*
 * Data-binding holder for a contact search screen that keeps final references to its title bar,
 * search field, two RecyclerViews, empty view, hint text and other views. Subclasses create it.
 * The constructor hands the binding component, root view and local field count to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.view.SearchEmptyView;
import com.dorvolia.haiqixin.view.SearchLayout;
import com.dorvolia.haiqixin.view.TitleBar;

public abstract class SearchContactBinding extends ViewDataBinding {
  public final SearchEmptyView emptyView;

  public final TitleBar titleBar;

  public final ImageView imageView;

  public final SearchLayout searchLayout;

  public final LinearLayout contentLayout;

  public final RecyclerView recyclerView;

  public final RecyclerView searchRecyclerView;

  public final TextView hintText;

  /**
   * The fields are final and set only here, so each binding refers to one fixed set of views for
   * its whole lifetime.
   */
  public SearchContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View layoutRoot, SearchEmptyView emptyView, TitleBar titleBar, ImageView imageView,
      LinearLayout topLayout, SearchLayout searchLayout, LinearLayout contentLayout,
      RecyclerView recyclerView, RecyclerView searchRecyclerView, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.titleBar = titleBar;
    this.imageView = imageView;
    this.searchLayout = searchLayout;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.searchRecyclerView = searchRecyclerView;
    this.hintText = hintText;
  }
}
