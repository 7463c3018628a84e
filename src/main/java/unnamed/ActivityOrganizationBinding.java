/*
 * Binds the organization browser's header buttons, indicator, list and empty view, with no layout
 * variables. mapBindings fills eight slots from VIEW_IDS, and the array constructor casts seven
 * for the base constructor and keeps the root LinearLayout here. invalidateAll at construction
 * sets the dirty flag, and executeBindings only clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.view.NewEmptyView;
import com.dorvolia.haiqixin.view.OrgIndicatorVIew;

public class ActivityOrganizationBinding extends OrganizationBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root layout.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.backButton, 1);
        VIEW_IDS.put(R.id.closeButton, 2);
        VIEW_IDS.put(R.id.title_view, 3);
        VIEW_IDS.put(R.id.searchButton, 4);
        VIEW_IDS.put(R.id.indicator_view, 5);
        VIEW_IDS.put(R.id.recycler_view, 6);
        VIEW_IDS.put(R.id.empty_layout, 7);
    }
    // views
    public final LinearLayout rootLayout;

    public ActivityOrganizationBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the 7 ids of VIEW_IDS plus the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }
    public ActivityOrganizationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order: back button (1), close button (2),
        // empty view (7), indicator (5), recycler view (6), search button (4), title (3). The
        // three ImageViews share a type, so a swapped slot here would not fail a cast and would
        // silently bind the wrong view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (NewEmptyView) bindings[7]
            , (OrgIndicatorVIew) bindings[5]
            , (RecyclerView) bindings[6]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root tag is cleared before setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);

        setRootTag(root);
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
            // Reports pending work while the flag set by invalidateAll is still uncleared.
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
        // No variables are declared, so each id returns false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
