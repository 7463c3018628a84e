/*
 * Binds a take-photo screen: a FrameLayout root holding one camera view. It extends
 * ViewDataBinding directly, so it keeps both views itself instead of passing them to a base. The
 * constructor maps two slots, stores the views and requests a first rebind. Later passes only
 * clear the dirty flag, since nothing is bound.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvolia.camera.JCameraView;
import com.dorvolia.image.R;

/**
 * Views of the take-photo screen (activity_take): the camera view.
 */
public class ActivityTakeBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root layout.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        // The camera_view id comes from the R class imported above, which is not the app R the
        // other bindings use.
        VIEW_IDS.put(R.id.camera_view, 1);
    }
    // views
    public final JCameraView cameraView;
    public final FrameLayout rootLayout;

    public ActivityTakeBinding(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root at 0 and the camera view at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }
    public ActivityTakeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange below always returns false.
        super(bindingComponent, root, 0);
        this.cameraView = (JCameraView) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Called after both fields are set, leaving the flag at 1 until executeBindings runs.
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
            // Returns true from construction until the first pass clears the flag.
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
        // The layout has no variables to accept.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
