/*
 * Concrete data-binding class for a search screen layout that has no binding variables. The
 * two-argument constructor asks ViewDataBinding.mapBindings to gather nine views into an array,
 * using the slots in VIEW_IDS. It passes eight of them to the SearchBinding superclass and keeps
 * the root layout itself. The dirty flags only track a full rebind: invalidateAll sets one bit,
 * executeBindings clears it, and no variable or field change ever sets it again.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.view.NetTipLayout;
import com.dorvolia.haiqixin.view.SearchEmptyView;
import com.dorvolia.haiqixin.view.SearchLayout;

public class HomeFragmentBinding extends SearchBinding {

    /**
     * The layout includes no other layouts, so there is nothing to map here.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root layout.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.overlay, 1);
        VIEW_IDS.put(R.id.search_icon, 2);
        VIEW_IDS.put(R.id.no_result_text, 3);
        VIEW_IDS.put(R.id.clear_button, 4);
        VIEW_IDS.put(R.id.search_layout, 5);
        VIEW_IDS.put(R.id.net_tip_layout, 6);
        VIEW_IDS.put(R.id.result_list, 7);
        VIEW_IDS.put(R.id.empty_view, 8);
    }
    // views
    public final LinearLayout rootLayout;

    public HomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 9 is the slot count: the root at slot 0 plus the eight ids placed in VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }
    /**
     * bindings must be indexed as VIEW_IDS lays out. Each cast throws ClassCastException if the
     * view in that slot has another type.
     */
    public HomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base keeps no field for the views passed as null, so this layout leaves them out.
        super(bindingComponent, root, 0
            , (SearchEmptyView) bindings[8]
            , (View) bindings[1]
            , (SearchLayout) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , null
            , (NetTipLayout) bindings[6]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        // This ties the binding to root, so the binding can later be found from the view.
        setRootTag(root);
        // Marks everything dirty and asks for the first binding pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // There are no expressions to evaluate, so the pass only marks the binding clean.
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
                // One bit stands for the whole layout, since there are no variables to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a change never asks for a rebind.
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
