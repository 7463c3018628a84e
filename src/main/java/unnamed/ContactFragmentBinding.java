/*
 * Binds the contact-list fragment's layout. mapBindings walks the inflated view tree once and
 * fills an 11-slot array: slot 0 is the root LinearLayout and slots 1 to 10 follow VIEW_IDS. The
 * second constructor casts those slots into the views that SearchContentBinding holds. The layout
 * has no variables or observed fields, so the binding cycle only tracks one dirty flag: the
 * constructor sets it, requestRebind schedules executeBindings, and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.view.SearchLayout;

public class ContactFragmentBinding extends SearchContentBinding {

    /**
     * A null value tells mapBindings that this layout includes no other binding layouts, so views
     * are found only by id.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root layout.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.divider_view, 1);
        VIEW_IDS.put(R.id.icon_view, 2);
        VIEW_IDS.put(R.id.search_layout, 3);
        VIEW_IDS.put(R.id.top_layout, 4);
        VIEW_IDS.put(R.id.title_text, 5);
        VIEW_IDS.put(R.id.first_layout, 6);
        VIEW_IDS.put(R.id.subtitle_text, 7);
        VIEW_IDS.put(R.id.first_view, 8);
        VIEW_IDS.put(R.id.second_view, 9);
        VIEW_IDS.put(R.id.third_view, 10);
    }
    // views
    public final LinearLayout rootLayout;

    public ContactFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The array size is 11: slot 0 for the root plus slots 1 to 10 from VIEW_IDS. A slot whose
        // id is absent from the layout stays null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
    }
    public ContactFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base keeps no field for the views passed as null, so this layout leaves them out.
        super(bindingComponent, root, 0
            , null
            , null
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[4]
            , null
            , (View) bindings[1]
            , (ImageView) bindings[2]
            , null
            , null
            , null
            , null
            , null
            , null
            , (View) bindings[8]
            , (View) bindings[9]
            , (View) bindings[10]
            , (SearchLayout) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , null
            , null
            );
        // Each cast from the bindings array throws ClassCastException if the layout gives that
        // slot a view of another type.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that the data binding layout put on the root, now that mapping is
        // finished.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // The mDirtyFlags field initializer has already run once super returned, so this replaces
        // its all-bits value with bit 1 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so a rebind only clears the flags, under the same
        // lock that invalidateAll uses to set them.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first scheduled executeBindings has run.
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
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever triggers a rebind.
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
