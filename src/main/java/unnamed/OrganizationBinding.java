/*
 * Abstract data-binding class for the organisation browser screen. It holds the seven views as
 * final fields, which the constructor sets once when a concrete subclass has mapped the layout;
 * screen code reads them to wire the buttons, fill the list and show the empty view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.view.NewEmptyView;
import com.dorvolia.haiqixin.view.OrgIndicatorVIew;

/**
 * Views of the organisation browser (activity_organization): top bar with back, close and search
 * buttons, department indicator, list and empty view.
 */
public abstract class OrganizationBinding extends ViewDataBinding {
  public final ImageView backButton;

  public final ImageView closeButton;

  public final NewEmptyView emptyLayout;

  public final OrgIndicatorVIew indicatorView;

  public final RecyclerView recyclerView;

  public final ImageView searchButton;

  public final TextView titleView;

  public OrganizationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView closeButton, NewEmptyView emptyLayout,
      OrgIndicatorVIew indicatorView, RecyclerView recyclerView, ImageView searchButton,
      TextView titleView) {
    // The binding component, the root and the count of observed fields go to the data-binding base
    // before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.emptyLayout = emptyLayout;
    this.indicatorView = indicatorView;
    this.recyclerView = recyclerView;
    this.searchButton = searchButton;
    this.titleView = titleView;
  }
}
