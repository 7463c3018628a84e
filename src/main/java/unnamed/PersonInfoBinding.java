/*
 * Binds the user card layout by mapping its five views into slots and handing them to the parent
 * class as fields. The layout declares no variables and no observed fields, so a rebind only
 * clears the dirty flag; any text or image on these views is set by outside code.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvolia.haiqixin.R;

/**
 * Binding of layout/person_info, the user card of the "me" tab.
 */
public class PersonInfoBinding extends IncludedTitleBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root layout.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.head_image, 1);
        VIEW_IDS.put(R.id.user_avatar, 2);
        VIEW_IDS.put(R.id.ship_name, 3);
        VIEW_IDS.put(R.id.tenant_name, 4);
        VIEW_IDS.put(R.id.port_name, 5);
    }

    private final LinearLayout mboundView0;

    public PersonInfoBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root plus 5 mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }
    public PersonInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views go to the parent in its parameter order, not in slot order, and the 0 is the
        // count of observed fields.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that slot mapping read; setRootTag then stores this binding on the
        // root so it can be looked up from the view.
        this.mboundView0.setTag(null);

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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-ones initial value is assigned before the constructor body runs, so the
                // call at its end leaves only bit 0, the full-rebind flag, until executeBindings
                // clears it.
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
