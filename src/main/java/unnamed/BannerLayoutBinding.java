/*
 * Concrete binding for banner_layout: the constructor finds the frame, indicator and pager through
 * VIEW_IDS, hands them to BannerViewBinding, then marks itself dirty. With no variables or
 * observed fields, a rebind only clears mDirtyFlags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorvolia.haiqixin.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class BannerLayoutBinding extends BannerViewBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root layout.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.banner_layout, 1);
        VIEW_IDS.put(R.id.banner_view_pager, 2);
        VIEW_IDS.put(R.id.magic_indicator, 3);
    }
    // views
    public final FrameLayout rootLayout;

    public BannerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three ids in VIEW_IDS; mapBindings fills each slot with
        // the matching view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }
    public BannerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in constructor order, not slot order: the frame is slot 1, the indicator
        // slot 3, the pager slot 2.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (MagicIndicator) bindings[3]
            , (ViewPager) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Records this binding on the root view so the view can be mapped back to it.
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
                // One bit is enough because the layout has nothing else to track; requestRebind
                // then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
