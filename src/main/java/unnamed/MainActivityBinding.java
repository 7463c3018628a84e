/*
 * Data-binding class for a layout that has no bound variables. The views are mapped into a
 * fifteen-slot array, fourteen typed views are passed to the base class, and slot 0 is kept as the
 * root ConstraintLayout. The static table sends view ids to slots 1 to 14, mapBindings fills the
 * array from it, and the three-argument constructor casts each slot to its view type. The dirty
 * flags only record whether a rebind is pending, because executeBindings just clears them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dorvolia.haiqixin.view.BannerView;
import com.dorvolia.haiqixin.view.NetTipLayout;
import com.dorvolia.haiqixin.view.NoScrollViewPager;

public class MainActivityBinding extends ViewBindingBase {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Filled once in the static block. No id maps to slot 0, which the constructor reads as the
     * root layout.
     */
    public static final SparseIntArray indexByViewId = new SparseIntArray();
    /**
     * Nonzero means a rebind is pending. Every read and write of this field synchronizes on this
     * instance.
     */
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
        // 15 is the array size: slot 0 plus the 14 ids in indexByViewId.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15,
                includedLayouts, indexByViewId));
    }

    public MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast assumes the view in that slot has that type, so the indices here must match
        // the slots assigned in the static table or a ClassCastException follows.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[7],
                (BannerView) bindings[8], (CoordinatorLayout) bindings[6],
                (View) bindings[1], (ImageView) bindings[3],
                (LinearLayout) bindings[9], (LinearLayout) bindings[2],
                (NetTipLayout) bindings[5], (RecyclerView) bindings[11],
                (TabLayout) bindings[13], (TextView) bindings[12],
                (TextView) bindings[10], (TextView) bindings[4],
                (NoScrollViewPager) bindings[14]
        );
        // Starts with every bit set, and invalidateAll below then narrows the value to 1.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking here keeps this write from interleaving with executeBindings clearing the flag.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, and clearing the flag makes hasPendingBindings return false
        // until the next invalidateAll.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    // Maps view ids to their index in the bindings array
    static {
        indexByViewId.put(2131230925, 1);
        indexByViewId.put(2131231113, 2);
        indexByViewId.put(2131231050, 3);
        indexByViewId.put(2131231507, 4);
        indexByViewId.put(2131231211, 5);
        indexByViewId.put(2131230889, 6);
        indexByViewId.put(2131230801, 7);
        indexByViewId.put(2131230811, 8);
        indexByViewId.put(2131231102, 9);
        indexByViewId.put(2131231460, 10);
        indexByViewId.put(2131231313, 11);
        indexByViewId.put(2131231450, 12);
        indexByViewId.put(2131231389, 13);
        indexByViewId.put(2131231531, 14);
    }
}
