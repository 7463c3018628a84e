/*
 * Binds the received notice row, which has a title, a content text and the included item_msg_time
 * row but no avatar or sender name. mapBindings fills a five-entry array by view id, and the
 * constructor passes the cast slots to DetailBinding. No variables exist; the include is the
 * single observed field. Its changes set bit 0, a full invalidation sets bit 1, and
 * executeBindings clears both and then runs the include's bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvolia.haiqixin.R;

/**
 * Binding of layout/item_receive_notice_layout; slot 1 is the item_msg_time include.
 */
public class ItemReceiveNoticeLayoutBinding extends DetailBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);

    /**
     * Slot indices here must agree with the casts in the constructor: content at 4 is the TextView
     * given first, and slot 1 stays for the include.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        // Slot 1 holds the included "item_msg_time" binding.
        INCLUDES.setIncludes(0, new String[]{"item_msg_time"}, new int[]{1}, new int[]{R.layout.item_msg_time});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tip_title_view, 2);
        VIEW_IDS.put(R.id.normal_view, 3);
        VIEW_IDS.put(R.id.content, 4);
    }

    private final LinearLayout mboundView0;

    public ItemReceiveNoticeLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root plus 4 mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }
    public ItemReceiveNoticeLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, only the include at id 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (View) bindings[3]
            , (TextView) bindings[2]
            , (DetailInfoBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the time row to this binding, so its rebind requests come to this binding.
        setContainedBinding(this.timeLayout);

        setRootTag(root);
        // Replaces the all-ones initializer, which Java applied before this body, with 0x2 and
        // schedules a rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
        // The row binds no views itself; only the time row's pending bindings run.
        ViewDataBinding.executeBindingsOn(timeLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are zero here, so the time row alone decides the answer.
        return timeLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks the full rebind, bit 0 changes reported by the include.
                mDirtyFlags = 0x2L;
        }
        timeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables to set, so each id returns false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeTimeLayout((DetailInfoBinding) object, fieldId);
    }

    public final boolean onChangeTimeLayout(DetailInfoBinding timeLayout, int fieldId) {
        // Only field id 0 raises the dirty bit; other ids return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
