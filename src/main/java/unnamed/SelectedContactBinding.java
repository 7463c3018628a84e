/*
 * Holds the two views of the selected-contacts screen, the list and the title bar, as final fields
 * that a subclass fills once through the constructor with the views found in the inflated layout.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.view.TitleBar;

/**
 * Views of the selected-contacts screen (activity_selected_contact).
 */
public abstract class SelectedContactBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final TitleBar titleBar;

  public SelectedContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }
}
