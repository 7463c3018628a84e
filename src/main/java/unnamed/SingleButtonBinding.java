/*
 * Binds a layout holding a single button inside a root LinearLayout. mapBindings fills a 2-slot
 * array: the root at slot 0 and the button, found by id, at slot 1. With no variables, the dirty
 * flag only records a waiting invalidate.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public class SingleButtonBinding extends SingleButtonBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        // The button's id maps to slot 1; slot 0 is the root.
        VIEW_IDS.put(2131231146, 1);
    }
    // views
    public final LinearLayout rootLayout;

    public SingleButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 2: the root and the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }
    public SingleButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, and slot 1 must hold a MaterialButton.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets dirty bit 0x1 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never reports a change.
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
