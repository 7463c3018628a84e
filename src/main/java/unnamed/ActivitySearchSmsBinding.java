/*
 * Abstract holder for four views of an SMS search screen, filled once by a subclass constructor
 * such as ActivitySmsSearchBinding, which takes them from its mapped slots. Nothing checks the
 * arguments, so any field is null if a subclass passes null.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.view.SearchEmptyView;
import com.dorvolia.haiqixin.view.SearchLayout;
import com.dorvolia.haiqixin.view.TitleBar;

/**
 * Views of the SMS contact search (activity_sms_search).
 */
public abstract class ActivitySearchSmsBinding extends ViewDataBinding {
  public final SearchEmptyView emptyView;

  public final RecyclerView recyclerView;

  public final SearchLayout searchLayout;

  public final TitleBar titleBar;

  public ActivitySearchSmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchEmptyView emptyView, RecyclerView recyclerView, SearchLayout searchLayout,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
    this.titleBar = titleBar;
  }
}
