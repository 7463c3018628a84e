/*
 * Binds an SMS screen layout. mapBindings fills an 8-slot array: the root layout at slot 0, an
 * included layout's binding at slot 1, and six views found by id at slots 2–7. The base class
 * receives these slots. The dirty flag uses bit 0x1 for a change reported by the included binding
 * and bit 0x2 for a full invalidate. executeBindings clears the flag and forwards to the child. No
 * variables are declared.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.view.NoInsertLinearLayout;
import com.dorvolia.haiqixin.view.SmsInputView;
import com.dorvolia.haiqixin.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SmsLoginBinding extends ActivitySendSmsBinding  {

    /**
     * One include hangs off slot 0: the layout named sms_tip_layout, with the given layout id, is
     * bound into slot 1 as a child binding.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    public static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(0
            , new String[] {"sms_tip_layout"}
            , new int[] {1}
            , new int[] {2131427583});
        // Maps each view id to its slot in the bindings array, slots 2–7.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131231426, 2);
        VIEW_IDS.put(2131231292, 3);
        VIEW_IDS.put(2131231310, 4);
        VIEW_IDS.put(2131230875, 5);
        VIEW_IDS.put(2131231023, 6);
        VIEW_IDS.put(2131230860, 7);
    }

    public SmsLoginBinding(DataBindingComponent bindingComponent, View root) {
        // The 8 is the array size: the root, the include, and the six ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }
    public SmsLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the included binding is local field 0. Each
        // cast must match its slot, or construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (ImageView) bindings[7]
            , (CheckBox) bindings[5]
            , (SmsInputView) bindings[6]
            , (SmsTipLayoutBinding) bindings[1]
            , (SmartRefreshLayout) bindings[3]
            , (NoInsertLinearLayout) bindings[0]
            , (RecyclerView) bindings[4]
            , (TitleBar) bindings[2]
            );
        // Registers the included binding as a child, so it is rebound along with this one.
        setContainedBinding(this.smsTip);

        // Clears the layout tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Only the flags are reset here. The child's bindings run after the lock is
                // released.
                mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(smsTip);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending when this binding's own flags are set, or when the child still has work.
        if (smsTip.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-invalidate bit 0x2. The child is invalidated before a rebind is
                // requested.
                mDirtyFlags = 0x2L;
        }
        smsTip.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is handled.
        switch (localFieldId) {
            case 0 :
                return onChangeSmsInput((SmsTipLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSmsInput(SmsTipLayoutBinding SmsInput, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets dirty bit 0x1 and returns true so that a rebind follows. Other field
            // ids are ignored.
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
