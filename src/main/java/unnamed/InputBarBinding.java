/*
 * Binding for an input bar layout that has no variables or observed fields. mapBindings collects
 * five views, the root plus the four ids in VIEW_ID_MAP. The second constructor hands slots 1 to 4
 * to the base as the edit field, a frame and two text views. mDirtyFlags is the only state:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * tests it under the object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class InputBarBinding extends EditBindingBase {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public final ConstraintLayout rootView;

    /**
     * Starts at -1 (all bits set). The constructor's invalidateAll() sets it to 1.
     */
    public long mDirtyFlags = -1;

    static {
        // Each view id is paired with its slot in the array built by mapBindings; slot 0 is left
        // for the root view.
        VIEW_ID_MAP.put(2131231302, 1);
        VIEW_ID_MAP.put(2131230857, 2);
        VIEW_ID_MAP.put(2131231466, 3);
        VIEW_ID_MAP.put(2131231468, 4);
    }

    public InputBarBinding(DataBindingComponent component, View view) {
        // 5 is the array size: the root plus the four mapped views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so running the bindings only clears the dirty state.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    public InputBarBinding(DataBindingComponent component, View view, Object[] objArr) {
        // The array order differs from the parameter order: slot 2 is the EditText, slot 1 the
        // frame, and slots 3 and 4 the two text views.
        super(component, view, 0, (EditText) objArr[2], (FrameLayout) objArr[1], (TextView) objArr[3], (TextView) objArr[4]);
        this.rootView = (ConstraintLayout) objArr[0];
        this.rootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
