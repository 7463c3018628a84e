/*
 * Abstract data-binding holder with final references to the twelve named views of a member-picker
 * screen, each set once by the constructor. Two RecyclerViews split the content: addressRecycler
 * for the entries being browsed and selectedRecycler for the picks. The department indicator,
 * search entry, empty view and summary row sit around them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.view.NewEmptyView;
import com.dorvolia.haiqixin.view.OrgIndicatorVIew;
import com.dorvolia.haiqixin.view.SearchLayout;

/**
 * Views of the member picker that walks the organisation (activity_group_address): top bar,
 * search entry, selected strip, department indicator, address list and the selection summary.
 */
public abstract class GroupAddressBinding extends ViewDataBinding {
  public final RecyclerView addressRecycler;

  public final ImageView backButton;

  public final ImageView backView;

  public final TextView confirmText;

  public final OrgIndicatorVIew departIndicator;

  public final NewEmptyView emptyView;

  public final SearchLayout searchEntry;

  public final LinearLayout selectedEntry;

  public final RecyclerView selectedRecycler;

  public final LinearLayout summaryLayout;

  public final TextView summaryText;

  public final TextView titleText;

  /**
   * The arguments follow field order, and many share a type: two RecyclerViews, two ImageViews,
   * three TextViews and two LinearLayouts. Swapping two views of the same type still compiles but
   * binds the wrong view, so callers must keep this exact order.
   */
  public GroupAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView addressRecycler, ImageView backButton, ImageView backView, TextView confirmText,
      OrgIndicatorVIew departIndicator, NewEmptyView emptyView, SearchLayout searchEntry,
      LinearLayout selectedEntry, RecyclerView selectedRecycler, LinearLayout summaryLayout,
      TextView summaryText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressRecycler = addressRecycler;
    this.backButton = backButton;
    this.backView = backView;
    this.confirmText = confirmText;
    this.departIndicator = departIndicator;
    this.emptyView = emptyView;
    this.searchEntry = searchEntry;
    this.selectedEntry = selectedEntry;
    this.selectedRecycler = selectedRecycler;
    this.summaryLayout = summaryLayout;
    this.summaryText = summaryText;
    this.titleText = titleText;
  }
}
