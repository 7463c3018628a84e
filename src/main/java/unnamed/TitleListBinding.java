/*
 * Binding for a screen with a title bar, a list and an empty-state view, with no variables or
 * observed fields. mapBindings fills six slots: slot 0 is the root ConstraintLayout and slots 1 to
 * 5 are the ids in VIEW_ID_MAP. The second constructor hands those slots to the base in its own
 * order. mDirtyFlags alone tracks state: invalidateAll sets it to 1 and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.view.NewEmptyView;
import com.dorvolia.haiqixin.view.TitleBar;

public class TitleListBinding extends BaseTitleListBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public final ConstraintLayout rootView;

    /**
     * Starts at -1 (every bit set). The constructor's invalidateAll() replaces it with 1.
     */
    public long mDirtyFlags = -1;

    static {
        VIEW_ID_MAP.put(2131231000, 1);
        VIEW_ID_MAP.put(2131231526, 2);
        VIEW_ID_MAP.put(2131231457, 3);
        VIEW_ID_MAP.put(2131231314, 4);
        VIEW_ID_MAP.put(2131230908, 5);
    }

    public TitleListBinding(DataBindingComponent component, View view) {
        // 6 is the root plus the five mapped views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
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
        return false;
    }

    public TitleListBinding(DataBindingComponent component, View view, Object[] objArr) {
        // The base order is the empty view (slot 5), title bar (1), list (4), text (3) and plain
        // view (2); this must stay in step with VIEW_ID_MAP or a cast fails.
        super(component, view, 0, (NewEmptyView) objArr[5], (TitleBar) objArr[1], (RecyclerView) objArr[4], (TextView) objArr[3], (View) objArr[2]);
        this.rootView = (ConstraintLayout) objArr[0];
        this.rootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
