/*
 * Wraps an inflated search-history screen whose root is a LinearLayout. The constructor has the
 * data-binding library gather the root and four id-mapped views into one array, casts each to its
 * type, and hands them to SearchListBinding3 while keeping the root here. No variables or observed
 * fields exist, so the dirty flag is the only state: invalidateAll sets it and executeBindings
 * clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.view.SearchEmptyView;
import com.dorvolia.haiqixin.view.SearchLayout;
import com.dorvolia.haiqixin.view.TitleBar;

public class ActivitySearchHistoryBinding extends SearchListBinding3 {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root layout.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.title_bar, 1);
        VIEW_IDS.put(R.id.search_layout, 2);
        VIEW_IDS.put(R.id.recycler_view, 3);
        VIEW_IDS.put(R.id.search_empty_view, 4);
    }
    // views
    public final LinearLayout rootLayout;

    public ActivitySearchHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 slots are the root at slot 0 plus the four ids in VIEW_IDS at slots 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }
    /**
     * Each cast throws ClassCastException if the inflated layout holds another view type in that
     * slot. Java requires the super call first, so the root can only be stored after it.
     */
    public ActivitySearchHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base keeps no field for the views passed as null, so this layout leaves them out.
        super(bindingComponent, root, 0
            , null
            , (SearchEmptyView) bindings[4]
            , (TitleBar) bindings[1]
            , null
            , (SearchLayout) bindings[2]
            , (RecyclerView) bindings[3]
            , null
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has read it.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Runs last, so the first rebind is requested only after every view field is set. It also
        // replaces the all-ones start value with bit 0.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // No expressions are bound, so a pass only clears the flag, and hasPendingBindings
                // stays false until the next invalidateAll.
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed fields, so no change is ever handled here.
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
