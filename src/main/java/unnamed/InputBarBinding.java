package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for an input layout. It observes no variables, so its dirty flags only track the full
 * rebind.
 */
public class InputBarBinding extends BaseInputBarBinding {
    public static final ViewDataBinding.g INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public final ConstraintLayout rootView;

    /**
     * Starts at -1 (all bits set). The constructor's z() sets it to 1.
     */
    public long mDirtyFlags = -1;

    static {
        // Four mapped views in slots 1–4 plus the root at slot 0 give the 5 slots requested below.
        VIEW_ID_MAP.put(2131231302, 1);
        VIEW_ID_MAP.put(2131230857, 2);
        VIEW_ID_MAP.put(2131231466, 3);
        VIEW_ID_MAP.put(2131231468, 4);
    }

    public InputBarBinding(BindingComponent component, View view) {
        this(component, view, ViewDataBinding.C(component, view, 5, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    public void o() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean x() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void z() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        M();
    }

    @Override
    public boolean D(int i, Object obj, int i2) {
        // No observed fields (count 0 in the base call), so this never reports a change.
        return false;
    }

    public InputBarBinding(BindingComponent component, View view, Object[] objArr) {
        // Each cast must match the view type found at that slot, or construction throws
        // ClassCastException.
        super(component, view, 0, (EditText) objArr[2], (FrameLayout) objArr[1], (TextView) objArr[3], (TextView) objArr[4]);
        this.rootView = (ConstraintLayout) objArr[0];
        this.rootView.setTag(null);
        Q(view);
        z();
    }
}
