/*
 * Fills final fields for a LinearLayout root holding one image and one text view. A three-slot
 * array is built once from VIEW_IDS, slots 1 and 2 become fields, and slot 0 stays private. The
 * remaining methods just clear or test the dirty flag, as there is nothing to bind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvolia.haiqixin.R;

/**
 * Binding of layout/item_chat_selected_contact, a picked member chip (SelectedAdapter, SelectedOrgAdapter, SelectedAvatarAdapter).
 */
public class ItemChatSelectedContactBinding extends ViewDataBinding {

    /**
     * Null because no bound layouts are included.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root layout.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.avatar_image, 1);
        VIEW_IDS.put(R.id.name_text, 2);
    }

    public final ImageView avatarImage;
    public final TextView nameText;

    /**
     * Held only to remove its tag.
     */
    private final LinearLayout mboundView0;

    public ItemChatSelectedContactBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root plus 2 mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }
    public ItemChatSelectedContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slots follow VIEW_IDS: 1 is the image and 2 the text, so the casts must agree with the
        // view types.
        this.avatarImage = (ImageView) bindings[1];
        this.nameText = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag read during mapping is dropped; setRootTag then links the root to this binding.
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Lowers the flag from all ones to 1 and requests a rebind, so one binding pass is pending
        // after construction.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Only marks the binding clean, as no values are bound.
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
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // false signals that the given variable id is not part of this binding.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
