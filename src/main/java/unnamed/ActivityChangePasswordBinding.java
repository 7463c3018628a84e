/*
 * Binds the change-password layout, with its seven id'd views such as the code and password inputs
 * and the send-SMS timer, into an eight-slot array that the base class receives. Construction maps
 * the views, tags the root and marks the binding dirty. After that, only the dirty flag changes,
 * under the instance lock, between invalidateAll and executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.view.TimeCountView;
import com.dorvolia.haiqixin.view.TitleBar;

public class ActivityChangePasswordBinding extends ChangePasswordBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root layout.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        // Each number is the bindings index the constructor reads back. For example,
        // send_sms_button goes to 4 and is later cast to TimeCountView.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.phone_text, 2);
        VIEW_IDS.put(R.id.code_edit, 3);
        VIEW_IDS.put(R.id.send_sms_button, 4);
        VIEW_IDS.put(R.id.password_edit, 5);
        VIEW_IDS.put(R.id.eye_icon, 6);
        VIEW_IDS.put(R.id.confirm_button, 7);
    }
    // views
    public final LinearLayout rootLayout;

    public ActivityChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        // 8 = the root plus the seven ids above. A mismatch would leave a slot empty or overflow
        // the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }
    public ActivityChangePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is set by the base constructor's parameters, not by slot. The first argument is
        // slot 3 (code edit) and the last is slot 1 (toolbar). A reordering here would hand a view
        // to the wrong field or fail a cast.
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            , (TextView) bindings[7]
            , (ImageView) bindings[6]
            , (EditText) bindings[5]
            , (TextView) bindings[2]
            , (TimeCountView) bindings[4]
            , (TitleBar) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Overwrites the all-ones initializer value with 1 and requests the first binding pass.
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
            // The read is under the same lock as the writes in invalidateAll and executeBindings,
            // so it sees their latest value.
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
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
