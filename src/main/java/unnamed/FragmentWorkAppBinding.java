/*
 * Abstract data-binding holder for a page whose only named view is one RecyclerView, fixed once at
 * construction.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of a work-app category page (layout_work_app_fragment), inflated by WorkAppFragment.
 */
public abstract class FragmentWorkAppBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public FragmentWorkAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Kept final, so callers reach the list directly instead of looking it up by id.
    this.recyclerView = recyclerView;
  }
}
