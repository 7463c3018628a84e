/*
 * Binds the "me" tab layout by mapping its views into 9 slots and handing them to
 * AbstractCardBinding, with the person_info include nested in slot 3. It has no variables of its
 * own, so executeBindings only clears the dirty flags and runs the include's pending bindings.
 * mDirtyFlags is read and written under this lock: invalidateAll sets bit 1, and a change reported
 * by the include sets bit 0.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvolia.haiqixin.R;

/**
 * Binding of layout/person_fragment (the "me" tab); slot 3 is the person_info include.
 */
public class PersonFragmentBinding extends AbstractCardBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(9);

    /**
     * Maps each view id to its slot; slot 0 is the root and slot 3 the include, so neither appears
     * here.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        // Slot 3 holds the included "person_info" binding.
        INCLUDES.setIncludes(0, new String[]{"person_info"}, new int[]{3}, new int[]{R.layout.person_info});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.status_bar, 1);
        VIEW_IDS.put(R.id.title_text, 2);
        VIEW_IDS.put(R.id.card_view, 4);
        VIEW_IDS.put(R.id.settings_btn, 5);
        VIEW_IDS.put(R.id.feed_back, 6);
        VIEW_IDS.put(R.id.privacy_auth, 7);
        VIEW_IDS.put(R.id.abstract_text, 8);
    }

    private final LinearLayout mboundView0;

    public PersonFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root plus 8 mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }
    public PersonFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 makes the include field 0, the only id onFieldChange accepts;
        // the casts must follow the superclass parameter order.
        super(bindingComponent, root, 1
            , (CardView) bindings[4]
            , (View) bindings[1]
            , (LinearLayout) bindings[6]
            , (IncludedTitleBinding) bindings[3]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag left on the root by inflation.
        this.mboundView0.setTag(null);
        // Registers the include as contained, so its changes come back through onFieldChange.
        setContainedBinding(this.userInfoLayout);

        setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(userInfoLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no flags of its own set, pending work can still come from the include.
        return userInfoLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks the full rebind, bit 0 changes reported by the include.
                mDirtyFlags = 0x2L;
        }
        userInfoLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so every id is reported as unhandled.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeUserInfoLayout((IncludedTitleBinding) object, fieldId);
    }

    public final boolean onChangeUserInfoLayout(IncludedTitleBinding userInfoLayout, int fieldId) {
        // Only field 0 marks this binding dirty; any other id returns false and leaves mDirtyFlags
        // unchanged.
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
