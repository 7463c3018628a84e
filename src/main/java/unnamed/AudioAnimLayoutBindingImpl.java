/*
 * Concrete binding for the voice recording panel. mapBindings walks the inflated view tree once
 * and stores each view listed in VIEW_IDS into its slot of an array, and the second constructor
 * casts those slots into the parent's fields. The layout has no variables, so setVariable rejects
 * every id and executeBindings only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvolia.base.view.TimeView;
import com.dorvolia.haiqixin.R;

public class AudioAnimLayoutBindingImpl extends AudioAnimLayoutBinding {

    /**
     * Null because the layout includes no other layouts for mapBindings to expand.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root layout.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.record_anim_layout, 1);
        VIEW_IDS.put(R.id.scroll_layout, 2);
        VIEW_IDS.put(R.id.time_view, 3);
        VIEW_IDS.put(R.id.count_down_layout, 4);
        VIEW_IDS.put(R.id.count_down_text, 5);
        VIEW_IDS.put(R.id.cancel_hint_layout, 6);
    }
    // views
    public final FrameLayout mboundView0;

    public AudioAnimLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root plus six mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }
    public AudioAnimLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not the slot numbers: slot 6
        // (cancel_hint_layout) comes first, slot 1 (record_anim_layout) fourth.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (TimeView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag that inflation left on the root before setRootTag attaches this binding
        // to it.
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Marks the binding dirty and schedules a pass through requestRebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // There is nothing to bind, so a pass only resets the flags and hasPendingBindings
                // turns false.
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
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
