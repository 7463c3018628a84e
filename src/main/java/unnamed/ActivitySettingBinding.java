/*
 * Binds a settings screen: a LinearLayout root holding a title bar, a container and two text
 * views. The constructor maps five slots, passes the typed views to HeaderBinding, where one
 * position gets null, and keeps the root here. With no variables or observed fields, the dirty
 * flag only tracks whether a rebind was requested.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.view.TitleBar;

public class ActivitySettingBinding extends HeaderBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root layout.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.title_bar, 1);
        VIEW_IDS.put(R.id.container, 2);
        VIEW_IDS.put(R.id.subtitle_text, 3);
        VIEW_IDS.put(R.id.title_text, 4);
    }
    // views
    public final LinearLayout rootLayout;

    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root at 0 plus the four VIEW_IDS entries at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }
    /**
     * Slot order and argument order differ. title_text sits at slot 4 but goes before
     * subtitle_text at slot 3, following the base parameter order.
     */
    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base keeps no field for the views passed as null, so this layout leaves them out.
        super(bindingComponent, root, 0
            , (TitleBar) bindings[1]
            , (LinearLayout) bindings[2]
            , null
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets the flag to 1 and requests a rebind once every field is assigned.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // A pass has nothing to apply beyond clearing the flag.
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
        // There are no variables, so any id is refused.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
