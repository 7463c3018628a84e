/*
 * Binds the early-warning list layout: title bar, refresh layout and a recycler view held in slots
 * 1 to 3. The constructor passes them to the base class and keeps the root. The only state is
 * mDirtyFlags, set by invalidateAll and cleared by executeBindings under the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityEarlyWarningBinding extends NoticeMsgBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root layout.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.title_bar, 1);
        VIEW_IDS.put(R.id.refresh_layout, 2);
        VIEW_IDS.put(R.id.recycler_view, 3);
    }
    // views
    public final LinearLayout rootLayout;

    public ActivityEarlyWarningBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus the three ids, matching the highest index read in the
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }
    public ActivityEarlyWarningBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in reverse slot order (3, 2, 1) because that is the base constructor's
        // parameter order. The casts fail if the layout's view types change.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            , (TitleBar) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Called last, once the views are set. It replaces the initial all-ones flag with 1 and
        // requests a pass.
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
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so any variable id is rejected with false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes never request a rebind.
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
