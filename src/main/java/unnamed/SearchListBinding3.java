/*
 * Data-binding holder for a searchable list screen that keeps the empty-state view, title bar,
 * search layout and recycler view as public fields.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.view.SearchEmptyView;
import com.dorvolia.haiqixin.view.SearchLayout;
import com.dorvolia.haiqixin.view.TitleBar;

public abstract class SearchListBinding3 extends ViewDataBinding {
  public final SearchEmptyView searchEmptyView;

  public final TitleBar titleBar;

  public final SearchLayout searchLayout;

  public final RecyclerView recyclerView;

  /**
   * Of the seven view arguments, bar, contentLayout and tipText are accepted but not stored, so
   * they cannot be reached through this object.
   */
  public SearchListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      View bar, SearchEmptyView searchEmptyView, TitleBar titleBar, LinearLayout contentLayout,
      SearchLayout searchLayout, RecyclerView recyclerView, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEmptyView = searchEmptyView;
    this.titleBar = titleBar;
    this.searchLayout = searchLayout;
    this.recyclerView = recyclerView;
  }
}
