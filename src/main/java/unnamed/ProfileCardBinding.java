/*
 * Binding for a profile card layout that has no variables or observed fields. The two-argument
 * constructor lets mapBindings collect sixteen views: slot 0 is the root ConstraintLayout and
 * slots 1 to 15 are the ids in VIEW_ID_MAP. The second constructor passes them to
 * BaseProfileCardBinding in its parameter order, which differs from the slot order. mDirtyFlags is
 * the only state: invalidateAll sets it to 1 and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings tests it under the object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProfileCardBinding extends BaseProfileCardBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public final ConstraintLayout rootView;

    /**
     * Starts with every bit set. The constructor's invalidateAll() replaces it with 1.
     */
    public long mDirtyFlags = -1;

    static {
        // Ids map to slots 1 to 15, with slot 0 kept for the root; the slot numbers here decide
        // which cast the constructor applies to each view.
        VIEW_ID_MAP.put(2131230933, 1);
        VIEW_ID_MAP.put(2131231144, 2);
        VIEW_ID_MAP.put(2131231510, 3);
        VIEW_ID_MAP.put(2131230934, 4);
        VIEW_ID_MAP.put(2131231000, 5);
        VIEW_ID_MAP.put(2131230847, 6);
        VIEW_ID_MAP.put(2131231128, 7);
        VIEW_ID_MAP.put(2131231053, 8);
        VIEW_ID_MAP.put(2131231490, 9);
        VIEW_ID_MAP.put(2131231486, 10);
        VIEW_ID_MAP.put(2131231464, 11);
        VIEW_ID_MAP.put(2131231470, 12);
        VIEW_ID_MAP.put(2131231143, 13);
        VIEW_ID_MAP.put(2131231505, 14);
        VIEW_ID_MAP.put(2131231109, 15);
    }

    public ProfileCardBinding(DataBindingComponent component, View view) {
        // 16 is the root plus the fifteen mapped views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 16, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no variables there is nothing to apply, so clearing the flag is the whole bind
            // step.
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
        // No observable fields exist, so nothing here schedules a rebind.
        return false;
    }

    public ProfileCardBinding(DataBindingComponent component, View view, Object[] objArr) {
        // The base takes views by type in its own order, starting with the CardView from slot 6
        // and then the plain Views from slots 1 and 4; any change to the slots in VIEW_ID_MAP must
        // be mirrored here or a cast fails at runtime.
        super(component, view, 0, (CardView) objArr[6], (View) objArr[1], (View) objArr[4], (ImageView) objArr[5], (ImageView) objArr[8], (LinearLayout) objArr[15], (LinearLayout) objArr[7], (LinearLayout) objArr[13], (LinearLayout) objArr[2], (TextView) objArr[11], (TextView) objArr[12], (TextView) objArr[10], (TextView) objArr[9], (TextView) objArr[14], (TextView) objArr[3]);
        this.rootView = (ConstraintLayout) objArr[0];
        this.rootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
