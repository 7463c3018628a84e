/*
 * Binds the new-contact screen. mapBindings walks the inflated tree once, placing the root and the
 * three views with ids into a four-slot array, and the constructor casts each slot into a public
 * final field. The layout carries no variables, so executeBindings only clears the dirty flag and
 * setVariable refuses every id.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.view.NewEmptyView;
import com.dorvolia.haiqixin.view.TitleBar;

/**
 * Views of the new-contact requests screen (activity_new_contact). The mapper and the screen use
 * the same name, so this one class holds the fields and the binding parts.
 */
public class NewContactBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root layout.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.title_bar, 1);
        // The slot number picks the array index read below, so contact_list lands in bindings[2]
        // and becomes contactList.
        VIEW_IDS.put(R.id.contact_list, 2);
        VIEW_IDS.put(R.id.empty_view, 3);
    }
    // views
    public final RecyclerView contactList;

    public final NewEmptyView emptyView;

    public final TitleBar titleBar;

    /**
     * Slot 0, the root LinearLayout, exposed as a public field.
     */
    public final LinearLayout rootLayout;

    public NewContactBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, matching slot 0 plus the three ids in VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }
    public NewContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.contactList = (RecyclerView) bindings[2];
        this.emptyView = (NewEmptyView) bindings[3];
        this.titleBar = (TitleBar) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Runs after the field initializer, so mDirtyFlags ends at 1 and one rebind is requested.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once.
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
