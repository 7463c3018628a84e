/*
 * Binds the launch-group screen's views and declares no layout variables. The one-argument
 * constructor has mapBindings fill an array from VIEW_IDS, and the array constructor casts each
 * slot to the type the base constructor expects. The constructor ends with invalidateAll, which
 * sets the dirty flag and requests a rebind. executeBindings then only clears the flag, because no
 * view takes a bound value, and hasPendingBindings reports the flag between those two calls.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.view.SearchLayout;
import com.dorvolia.haiqixin.view.TitleBar;

public class ActivityLaunchGroupBinding extends LaunchGroupBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root layout.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.title_bar, 1);
        VIEW_IDS.put(R.id.search_layout, 2);
        VIEW_IDS.put(R.id.depart_layout, 3);
        VIEW_IDS.put(R.id.org_name_text, 4);
        VIEW_IDS.put(R.id.address_book_layout, 5);
        VIEW_IDS.put(R.id.out_contact_layout, 6);
        VIEW_IDS.put(R.id.selected_layout, 7);
        VIEW_IDS.put(R.id.selected_text, 8);
        VIEW_IDS.put(R.id.selected_recycler_view, 9);
        VIEW_IDS.put(R.id.selected_button, 10);
    }
    // views
    public final LinearLayout rootLayout;

    public ActivityLaunchGroupBinding(DataBindingComponent bindingComponent, View root) {
        // The 11 slots are the 10 ids of VIEW_IDS plus the root in slot 0, so a slot number of 11
        // or more would fall outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
    }
    public ActivityLaunchGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order, so slot 5
        // comes first. A cast that names the wrong slot fails with ClassCastException. The 0 means
        // no local fields are observed.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[6]
            , (SearchLayout) bindings[2]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[8]
            , (TitleBar) bindings[1]
            );
        // Slot 0 is the root. Its tag is cleared before setRootTag attaches this binding to the
        // root view.
        this.rootLayout = (LinearLayout) bindings[0];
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
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules a pass that ends in executeBindings, which sets the flag back to
        // 0.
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
