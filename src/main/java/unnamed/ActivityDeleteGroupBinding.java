/*
 * Binds the group-removal layout, whose root includes an item layout at slot 3 alongside a title
 * bar, search entry and two lists. The included binding is linked as a child, and each lifecycle
 * step is forwarded to it. invalidateAll invalidates it, executeBindings runs it, and
 * hasPendingBindings asks it. Change events from the child arrive through onFieldChange as local
 * field 0 and set bit 0x1. invalidateAll sets bit 0x2.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.view.SearchLayout;
import com.dorvolia.haiqixin.view.TitleBar;

public class ActivityDeleteGroupBinding extends ContactsBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root layout.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        // Sized 7 to match the slot count passed to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        // Attaches the included layout to the root (index 0), placing its binding in slot 3. For
        // this reason VIEW_IDS below skips 3.
        INCLUDES.setIncludes(0
            , new String[] {"item_qunzhu"}
            , new int[] {3}
            , new int[] {R.layout.item_qunzhu});
        // Slots 1, 2, 4, 5 and 6 come from ids and slot 3 comes from the include, giving 7 with
        // the root.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.title_bar, 1);
        VIEW_IDS.put(R.id.search_entry, 2);
        VIEW_IDS.put(R.id.member_list, 4);
        VIEW_IDS.put(R.id.selected_bar, 5);
        VIEW_IDS.put(R.id.selected_list, 6);
    }
    // views
    public final LinearLayout rootLayout;

    public ActivityDeleteGroupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }
    public ActivityDeleteGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base keeps no field for the views passed as null, so this layout leaves them out.
        super(bindingComponent, root, 1
            , (View) bindings[5]
            , null
            , (TitleBar) bindings[1]
            , null
            , (ToolbarBinding) bindings[3]
            , (SearchLayout) bindings[2]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[6]
            );
        // Makes this binding the containing binding of the included item, so the item's rebind
        // requests go through this binding.
        setContainedBinding(this.ownerItem);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
        // Flags are cleared first, then the included binding is executed too, so one pass
        // refreshes both layouts.
        ViewDataBinding.executeBindingsOn(ownerItem);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The item is checked outside the lock, so the result is pending if either this binding's
        // flags or the item's own flags are set.
        if (ownerItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2, apart from the 0x1 bit set by onChangeOwnerItem. After a change
                // event arrives, the flags read 0x3.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child here keeps both layouts due for a rebind together.
        ownerItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included item, is observed. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeOwnerItem((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeOwnerItem(ToolbarBinding ownerItem, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the item changed and returns true so the base schedules a rebind.
            // Other field ids return false and leave the flags alone.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
