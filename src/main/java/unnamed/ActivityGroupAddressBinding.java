/*
 * Binds the group-address picker layout, with twelve id'd views: header controls, a search entry,
 * a selected-items strip, a department indicator, the address list, an empty view and a summary
 * row. mapBindings fills thirteen slots, and the constructor forwards twelve to the base class and
 * keeps the root. Only a dirty flag changes afterwards, raised by invalidateAll and cleared by
 * executeBindings.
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
import com.dorvolia.haiqixin.view.SearchLayout;

public class ActivityGroupAddressBinding extends GroupAddressBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root layout.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        // These indexes are read back in the constructor. For example, address_recycler is 9 and
        // cast to RecyclerView, and empty_view is 10 and cast to NewEmptyView.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.back_view, 1);
        VIEW_IDS.put(R.id.title_text, 2);
        VIEW_IDS.put(R.id.confirm_text, 3);
        VIEW_IDS.put(R.id.search_entry, 4);
        VIEW_IDS.put(R.id.selected_entry, 5);
        VIEW_IDS.put(R.id.selected_recycler, 6);
        VIEW_IDS.put(R.id.back_button, 7);
        VIEW_IDS.put(R.id.depart_indicator, 8);
        VIEW_IDS.put(R.id.address_recycler, 9);
        VIEW_IDS.put(R.id.empty_view, 10);
        VIEW_IDS.put(R.id.summary_layout, 11);
        VIEW_IDS.put(R.id.summary_text, 12);
    }
    // views
    public final LinearLayout rootLayout;

    public ActivityGroupAddressBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root plus the twelve ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS));
    }
    public ActivityGroupAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order. The address list (slot 9) comes
        // first and the title text (slot 2) last. Every id'd slot is passed exactly once.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[9]
            , (ImageView) bindings[7]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (OrgIndicatorVIew) bindings[8]
            , (NewEmptyView) bindings[10]
            , (SearchLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[6]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // setRootTag below stores this binding on the root so it can be found from that view
        // later.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Runs after the field initializer, setting the flag to 1 and scheduling the first pass.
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
            // Nonzero means invalidateAll has run since the last executeBindings.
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
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
