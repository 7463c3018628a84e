/*
 * Binds the find-password layout: phone and code inputs, their clear buttons and the send-SMS
 * timer, held in slots 1 to 5 and handed to the base class. The binding carries no expressions.
 * Its dirty flag records only whether invalidateAll has run since the last executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.view.TimeCountView;

public class ActivityFindPasswordBinding extends FindPasswordBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root layout.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        // The clear buttons sit right after their inputs: phone at 1 and 2, code at 3 and 4, with
        // the timer at 5.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.phone_edit, 1);
        VIEW_IDS.put(R.id.clear_phone_button, 2);
        VIEW_IDS.put(R.id.code_edit, 3);
        VIEW_IDS.put(R.id.clear_code_button, 4);
        VIEW_IDS.put(R.id.send_sms_button, 5);
    }
    // views
    public final LinearLayout rootLayout;

    public ActivityFindPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // 6 = the root plus the five ids. The array index read last in the constructor is 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }
    public ActivityFindPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base parameter order puts both clear buttons first (4, then 2), then the inputs (3, 1),
        // then the timer (5). Slot order does not apply here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (EditText) bindings[3]
            , (EditText) bindings[1]
            , (TimeCountView) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // The flag becomes 1, so hasPendingBindings is true until the scheduled pass clears it.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Clearing the flag is the whole pass, since no expressions are bound.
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
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
