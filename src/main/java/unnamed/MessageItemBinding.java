/*
 * Binding for a message list row that has no variables. mapBindings fills eleven slots: slot 0 is
 * the root LinearLayout, slot 3 an included time sub-layout, and the rest are views found through
 * VIEW_ID_MAP. The second constructor passes them to the base in the base's parameter order. The
 * include, exposed as timeLayout, is the only observed field, and its whole-object change sets bit
 * 1 of mDirtyFlags. invalidateAll sets bit 2 and also invalidates the include. executeBindings
 * clears the flags and then runs the include's bindings, and hasPendingBindings checks this
 * binding before the include.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.R;

public class MessageItemBinding extends ItemBindingBase {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public final LinearLayout rootView;

    /**
     * -1 holds only until the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1;

    static {
        // The root in slot 0 holds one include, placed into slot 3, which is why slot 3 does not
        // appear in VIEW_ID_MAP.
        INCLUDES.setIncludes(0, new String[]{"item_msg_time"}, new int[]{3}, new int[]{2131427452});
        VIEW_ID_MAP.put(2131230927, 1);
        VIEW_ID_MAP.put(2131230930, 2);
        // This entry uses the library's id constant instead of a raw number and fills slot 4.
        VIEW_ID_MAP.put(R.id.content, 4);
        VIEW_ID_MAP.put(2131231048, 5);
        VIEW_ID_MAP.put(2131231143, 6);
        VIEW_ID_MAP.put(2131231504, 7);
        VIEW_ID_MAP.put(2131231505, 8);
        VIEW_ID_MAP.put(2131231109, 9);
        VIEW_ID_MAP.put(2131231476, 10);
    }

    public MessageItemBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Field 0 is the timeLayout include. Any other field id is reported as unchanged.
        if (i != 0) {
            return false;
        }
        return onChangeMessageTime((DetailInfoBinding) obj, i2);
    }

    public final boolean onChangeMessageTime(DetailInfoBinding detailInfo, int i) {
        // Only property id 0, the include as a whole, marks this binding dirty; any other id is
        // reported as unchanged.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // The include's pending bindings run after the local flags are cleared, so both levels are
        // current afterwards.
        ViewDataBinding.executeBindingsOn(this.timeLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The local flags are clean here, so only the include can still have pending work.
        return this.timeLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any pending bit 1; the include is invalidated directly right
            // after.
            this.mDirtyFlags = 2;
        }
        this.timeLayout.invalidateAll();
        requestRebind();
    }

    public MessageItemBinding(DataBindingComponent component, View view, Object[] objArr) {
        // One observable field is declared, the include in slot 3; the other slots are cast to the
        // view types the base constructor expects, in its parameter order rather than slot order.
        super(component, view, 1, (TextView) objArr[4], (View) objArr[1], (View) objArr[2], (ImageView) objArr[5], (LinearLayout) objArr[9], (LinearLayout) objArr[6], (DetailInfoBinding) objArr[3], (TextView) objArr[10], (TextView) objArr[7], (TextView) objArr[8]);
        this.rootView = (LinearLayout) objArr[0];
        this.rootView.setTag(null);
        // Registering the include lets it be rebound together with this row.
        setContainedBinding(this.timeLayout);
        setRootTag(view);
        invalidateAll();
    }
}
