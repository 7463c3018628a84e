/*
 * Keeps direct references to the check box, avatar image and name text of a linear-layout row,
 * found once by id when the binding is built, so callers skip repeated view lookups. The
 * two-argument constructor walks the view tree into a four-slot array, and the three-argument
 * constructor casts each slot, tags the root and marks the binding dirty. There are no variables
 * or observed fields, so a rebind pass only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvolia.haiqixin.R;

/**
 * Binding of layout/item_group_member, a group member row, the check box used when removing members (OrgMemberAdapter, SearchResultAdapter, GroupMemberAdapter).
 */
public class ItemGroupMemberBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root layout.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.check_box, 1);
        VIEW_IDS.put(R.id.avatar_image, 2);
        VIEW_IDS.put(R.id.name_text, 3);
    }

    public final CheckBox checkBox;
    public final ImageView avatarImage;
    public final TextView nameText;

    private final LinearLayout mboundView0;

    public ItemGroupMemberBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus 3 mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }
    /**
     * Each cast throws ClassCastException if the layout's view with that id has another type, and
     * a field stays null when its id is not in the layout.
     */
    public ItemGroupMemberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.checkBox = (CheckBox) bindings[1];
        this.avatarImage = (ImageView) bindings[2];
        this.nameText = (TextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Nothing is bound, so running the pass only marks the binding clean.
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
                // The flag reads 0x1 from construction until the scheduled pass resets it to 0, so
                // hasPendingBindings is true in between.
                mDirtyFlags = 0x1L;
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
