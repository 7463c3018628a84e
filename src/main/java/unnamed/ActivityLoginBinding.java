/*
 * Binds the login form's views without any layout variable. mapBindings fills nine slots from
 * VIEW_IDS, and the array constructor passes them, cast, to the base constructor with the root
 * last. After construction the dirty flag is 0x1 from invalidateAll, and the pass that follows
 * only resets it to 0.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvolia.haiqixin.R;

public class ActivityLoginBinding extends LoginBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root layout.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.phone_edit, 1);
        VIEW_IDS.put(R.id.clear_phone_button, 2);
        VIEW_IDS.put(R.id.pwd_edit, 3);
        VIEW_IDS.put(R.id.clear_pwd_button, 4);
        VIEW_IDS.put(R.id.pwd_toggle, 5);
        VIEW_IDS.put(R.id.forgot_password_view, 6);
        VIEW_IDS.put(R.id.login_button, 7);
        VIEW_IDS.put(R.id.agree_check_box, 8);
    }

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the 8 ids of VIEW_IDS plus the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }
    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the base constructor's parameters, not the slots. For example, slot 8
        // (agree_check_box) comes first and the root from slot 0 comes last. No local fields are
        // observed, hence 0.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[8]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (EditText) bindings[1]
            , (EditText) bindings[3]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[0]
            );
        // The root view's tag is cleared before setRootTag ties this binding to it.
        this.rootView.setTag(null);

        setRootTag(root);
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
            // True only between invalidateAll and the next executeBindings.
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
        // With no observed fields, a change is never recorded.
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
