/*
 * Holds the views of the start-group-chat screen as final fields that a concrete subclass fills
 * once, through this constructor, from its mapped layout. Being abstract, it declares no binding
 * logic of its own; flag handling and view lookup are left to the subclass and the data binding
 * library.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.view.SearchLayout;
import com.dorvolia.haiqixin.view.TitleBar;

/**
 * Views of the start-group-chat screen (activity_launch_group): search entry, the organisation,
 * address-book and outside-contact rows, and the strip of selected members.
 */
public abstract class LaunchGroupBinding extends ViewDataBinding {
  public final LinearLayout addressBookLayout;

  public final LinearLayout departLayout;

  public final TextView orgNameText;

  public final LinearLayout outContactLayout;

  public final SearchLayout searchLayout;

  public final TextView selectedButton;

  public final LinearLayout selectedLayout;

  public final RecyclerView selectedRecyclerView;

  public final TextView selectedText;

  public final TitleBar titleBar;

  /**
   * The parameters after _localFieldCount are in alphabetical order of field name, so a subclass
   * must pass its views in that order, not in slot order. _localFieldCount goes to the library as
   * the number of observed fields.
   */
  public LaunchGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addressBookLayout, LinearLayout departLayout, TextView orgNameText,
      LinearLayout outContactLayout, SearchLayout searchLayout, TextView selectedButton,
      LinearLayout selectedLayout, RecyclerView selectedRecyclerView, TextView selectedText,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressBookLayout = addressBookLayout;
    this.departLayout = departLayout;
    this.orgNameText = orgNameText;
    this.outContactLayout = outContactLayout;
    this.searchLayout = searchLayout;
    this.selectedButton = selectedButton;
    this.selectedLayout = selectedLayout;
    this.selectedRecyclerView = selectedRecyclerView;
    this.selectedText = selectedText;
    this.titleBar = titleBar;
  }
}
