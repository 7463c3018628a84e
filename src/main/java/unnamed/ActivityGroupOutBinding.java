/*
 * Data-binding class for a search list screen that declares no variables. A static table maps six
 * layout view ids to slots in the bindings array, and the constructors hand those views to
 * SearchListBinding. A dirty-flag word tracks pending work: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.view.SearchEmptyView;
import com.dorvolia.haiqixin.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityGroupOutBinding extends SearchListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array; index 0 is kept for the root
     * ConstraintLayout, so seven slots are needed.
     */
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout mboundView0;
    /**
     * Starts at -1 so every bit reads as dirty before the first bind; any nonzero value means
     * bindings are pending.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clSearch, 1);
        sViewsWithIds.put(R.id.contact_layout, 2);
        sViewsWithIds.put(R.id.divide_line_recently_group, 3);
        sViewsWithIds.put(R.id.recently_search_layout, 4);
        sViewsWithIds.put(R.id.recyclerview, 5);
        sViewsWithIds.put(R.id.search_view, 6);
    }

    public ActivityGroupOutBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree and fills a seven-element array by way of
        // sViewsWithIds; sIncludes is null since no layouts are included.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityGroupOutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observed local fields; each cast must match its slot above,
        // e.g. slot 6 (search_view) is the SearchEmptyView and slot 3 the divider View.
        super(bindingComponent, root, 0, (SearchEmptyView) bindings[6], (View) bindings[3], (TitleBar) bindings[2], (LinearLayout) bindings[1], (SmartRefreshLayout) bindings[4], (RecyclerView) bindings[5]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
