/*
 * Binds a layout made of a root LinearLayout, an icon ImageView and a title TextView. The layout
 * declares no variables or observable fields, so the only state is one dirty flag: invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 * mapBindings fills a three-slot view array, with the root at 0, the icon at 1 and the title at 2.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvolia.haiqixin.R;

public class ItemIconTitleBinding extends ItemImageBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings builds; slot 0 is the root, which needs
     * no id entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;
    public final LinearLayout mBoundView0;

    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(com.google.android.material.R.id.title, 2);
    }

    public ItemIconTitleBinding(DataBindingComponent bindingComponent, View view) {
        // The 3 is the slot count: the root plus the two views with ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public ItemIconTitleBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (ImageView) objArr[1], (TextView) objArr[2]);
        // -1 marks every bit dirty, but invalidateAll below sets it to 1, the only bit this layout
        // uses.
        this.mDirtyFlags = -1;
        this.mBoundView0 = (LinearLayout) objArr[0];
        this.mBoundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    // Clears the dirty flags; this layout binds no variables.
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    // Reports whether bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // Marks everything dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because no variable exists to accept.
        return false;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }
}
