/*
 * Binds the no-network layout used on the splash screen. The constructor maps the root and the
 * retry and action buttons into a three-slot array, hands them to NoNetBinding and then marks the
 * binding dirty. With no variables or observed fields, a binding pass only clears that mark.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolia.haiqixin.R;

public class SplashNoNetBinding extends NoNetBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root layout.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.retry_button, 1);
        VIEW_IDS.put(R.id.action_button, 2);
    }

    public SplashNoNetBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root plus two mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }
    public SplashNoNetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go to NoNetBinding in the order its constructor takes them: action_button (2),
        // the root (0), then retry_button (1).
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // noNetLayout comes from NoNetBinding; its tag is cleared, and setRootTag then links root
        // to this binding.
        this.noNetLayout.setTag(null);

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
            // This stays true from construction until the first executeBindings resets the flag.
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
