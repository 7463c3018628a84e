package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jeremyliao.liveeventbus.R;

/**
 * Binding for a root LinearLayout holding an icon and a title; it binds no variables, so only the
 * dirty flags change state.
 */
public class ItemIconTitleBinding extends ItemImageBinding {
    public static final ViewDataBinding.g sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;
    public final LinearLayout mBoundView0;

    static {
        // The indices here must match the casts in the three-argument constructor: 1 is the
        // ImageView and 2 the TextView.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(com.google.android.material.R.id.title, 2);
    }

    public ItemIconTitleBinding(ja bindingComponent, View view) {
        // 3 is the view array size: the root at index 0 plus the two ids above.
        this(bindingComponent, view, C(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public ItemIconTitleBinding(ja bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (ImageView) objArr[1], (TextView) objArr[2]);
        this.mDirtyFlags = -1;
        this.mBoundView0 = (LinearLayout) objArr[0];
        this.mBoundView0.setTag(null);
        Q(view);
        z();
    }

    // Clears the dirty flags; this layout binds no variables.
    @Override
    public void o() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    // Reports whether bindings are still pending.
    @Override
    public boolean x() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // Marks everything dirty and requests a rebind.
    @Override
    public void z() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        M();
    }

    /**
     * Always returns false, whatever field id or object is passed.
     */
    @Override
    public boolean D(int i, Object obj, int i2) {
        return false;
    }
}
