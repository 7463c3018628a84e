/*
 * Binds the image preview screen, a zoom view holding an image, with no layout variables. The
 * one-argument constructor maps three slots from VIEW_IDS, and the array constructor passes the
 * image and zoom views to the base and keeps the root FrameLayout. Construction ends in
 * invalidateAll, and the later executeBindings pass only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvolia.base.view.ZoomView;
import com.dorvolia.haiqixin.R;

public class ActivityMessagePreviewBinding extends ZoomImageBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root layout.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.zoom_view, 1);
        VIEW_IDS.put(R.id.image_view, 2);
    }
    // views
    public final FrameLayout rootLayout;

    public ActivityMessagePreviewBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: zoom_view, image_view and the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }
    public ActivityMessagePreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base expects the ImageView first, so slot 2 is passed before slot 1. No local fields
        // are observed.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ZoomView) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);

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
                // 0x1 marks the binding dirty until executeBindings runs; requestRebind schedules
                // that pass.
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
        // No local field is observed, so this never reports a change.
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
