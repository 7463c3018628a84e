/*
 * Binds a search screen layout. mapBindings fills an 11-slot array with the root at slot 0 and ten
 * views looked up by id. The base class receives slots 1–10, and this class keeps the root. With
 * no variables or includes, the dirty flag only records that an invalidate is waiting;
 * executeBindings clears it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.view.SearchEmptyView;
import com.dorvolia.haiqixin.view.SearchLayout;
import com.dorvolia.haiqixin.view.TitleBar;

public class SearchActivityBinding extends SearchContactBinding  {

    /**
     * No included layouts, so mapBindings relies on VIEW_IDS alone.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    public static final SparseIntArray VIEW_IDS;
    static {
        // Maps each view id to its slot in the bindings array, slots 1–10.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131231113, 1);
        VIEW_IDS.put(2131231000, 2);
        VIEW_IDS.put(2131231137, 3);
        VIEW_IDS.put(2131231503, 4);
        VIEW_IDS.put(2131231139, 5);
        VIEW_IDS.put(2131231319, 6);
        VIEW_IDS.put(2131231052, 7);
        VIEW_IDS.put(2131230925, 8);
        VIEW_IDS.put(2131231315, 9);
        VIEW_IDS.put(2131230960, 10);
    }
    // views
    public final ConstraintLayout rootLayout;

    public SearchActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The 11 counts the root slot plus the ten ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
    }
    public SearchActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields. Each cast must match what its slot holds, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (View) bindings[8]
            , (SearchEmptyView) bindings[10]
            , (TitleBar) bindings[2]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[1]
            , (SearchLayout) bindings[3]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets dirty bit 0x1 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Nothing to bind, so executing only resets the flag.
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings.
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
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so changes never mark this binding dirty.
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
