/*
 * Holds the placeholder's icon and title as final fields. A static inflate builds new_empty_layout
 * and returns its binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvolia.haiqixin.R;

/**
 * Views of the empty-list placeholder (new_empty_layout), inflated by NewEmptyView.
 */
public abstract class NewEmptyViewBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView title;

  public NewEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title) {
    // The two views come from the concrete binding, already cast from its bindings array.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  /**
   * Inflates layout/new_empty_layout with the default binding component.
   */
  public static NewEmptyViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the caller must add the returned root to a parent itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.new_empty_layout, parent, attachToParent,
        DataBindingUtil.getDefaultComponent());
  }
}
