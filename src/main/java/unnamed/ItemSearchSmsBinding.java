/*
 * Binds the SMS search-result row layout. mapBindings walks the inflated view tree and fills a
 * three-slot array (root, head image, phone text) through VIEW_IDS, and the second constructor
 * takes the root, headImage and phoneText out of it. The layout declares no variables and observes
 * nothing, so a rebind only clears the dirty flag and never touches a view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvolia.haiqixin.R;

/**
 * Binding of layout/item_search_sms: a row of the SMS contact search (SmsSearchAdapter).
 */
public class ItemSearchSmsBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        // Each slot number here must stay below the 3 passed to mapBindings, and slot 0 is kept
        // for the root.
        VIEW_IDS.put(R.id.head_image, 1);
        VIEW_IDS.put(R.id.phone_text, 2);
    }

    private final LinearLayout mboundView0;
    public final ImageView headImage;
    public final TextView phoneText;

    public ItemSearchSmsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }
    public ItemSearchSmsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.headImage = (ImageView) bindings[1];
        this.phoneText = (TextView) bindings[2];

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
                // Any nonzero value marks a pending rebind, and hasPendingBindings reports true
                // until executeBindings resets it to 0.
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
