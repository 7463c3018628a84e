/*
 * Abstract data-binding holder for the add-outside-contact screen. It keeps final references to
 * that layout's views, which a subclass locates and hands to the constructor, so screen code reads
 * them as fields instead of looking them up.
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

/**
 * Views of the add-outside-contact screen (activity_add_out_contact): search by phone, results and the
 * no-result panel with its SMS button.
 */
public abstract class AddOutContactBinding extends ViewDataBinding {
  public final SearchEmptyView emptyView;

  public final TextView keywordText;

  /**
   * A binding, not a view: the no-result panel is an included layout, reached through its own
   * binding's fields.
   */
  public final SingleButtonBaseBinding noResultLayout;

  public final RecyclerView resultList;

  public final LinearLayout searchItem;

  public final SearchLayout searchLayout;

  public final TitleBar titleBar;

  public AddOutContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchEmptyView emptyView, TextView keywordText, SingleButtonBaseBinding noResultLayout,
      RecyclerView resultList, LinearLayout searchItem, SearchLayout searchLayout,
      TitleBar titleBar) {
    // The base class takes the binding component, the root view and the count of observed local
    // fields before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.keywordText = keywordText;
    this.noResultLayout = noResultLayout;
    this.resultList = resultList;
    this.searchItem = searchItem;
    this.searchLayout = searchLayout;
    this.titleBar = titleBar;
  }
}
