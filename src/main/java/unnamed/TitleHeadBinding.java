/*
 * Binds the title_head layout, which has no variables. The constructor maps each id in VIEW_IDS to
 * a slot, hands the five views to TitleBarBinding by slot, and marks itself dirty. executeBindings
 * then only clears the dirty flags, so hasPendingBindings is true from construction until the
 * first execution.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvolia.haiqixin.R;

/**
 * Binding of layout/title_head.
 */
public class TitleHeadBinding extends TitleBarBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root layout.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.back_button, 1);
        VIEW_IDS.put(R.id.title_text, 2);
        VIEW_IDS.put(R.id.sub_title_text, 3);
        VIEW_IDS.put(R.id.right_menu, 4);
        VIEW_IDS.put(R.id.right_text, 5);
    }

    private final RelativeLayout mboundView0;

    public TitleHeadBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root plus 5 mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }
    /**
     * The casts must follow VIEW_IDS: back_button is slot 1 and becomes backButton, and right_menu
     * is slot 4 and becomes rightMenu. Swapping a slot here puts the wrong view in a field or
     * throws ClassCastException.
     */
    public TitleHeadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag the layout file set on the root for mapping; setRootTag then tags the
        // root with this binding instead.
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
                // Only bit 0 is used because there are no variables; setting it and requesting a
                // rebind leaves it set until the next executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variable ids, so every id is refused with false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
