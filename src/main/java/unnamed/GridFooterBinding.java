/*
 * Binds a layout made of a root LinearLayout, an included top bar, a RecyclerView, a footer
 * RelativeLayout and an OK TextView. It finds the views by their slot in a five-entry array and
 * passes them to the base class. Rebinding is tracked with dirty flags and always forwarded to the
 * included top-bar binding. The binding takes no variables of its own.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.image.R;

public class GridFooterBinding extends PickerBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    static {
        // Five slots: 0 is the root, 1 is the included top bar, and 2 to 4 are the views listed in
        // viewIdMap.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0, new String[]{"nim_include_top_bar_cancel"}, new int[]{1},
                new int[]{R.layout.nim_include_top_bar_cancel});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.gridview, 2);
        viewIdMap.put(R.id.footer_bar, 3);
        viewIdMap.put(R.id.btn_ok, 4);
    }

    // Bit 0: the included top bar changed; bit 1: everything must be rebound.
    public long dirtyFlags = -1L;

    public GridFooterBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the array at the indices set up in the static block, so the casts in
        // the next constructor depend on that numbering.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    public GridFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[3]
                , (RecyclerView) bindings[2]
                , (TopBarCancelBinding) bindings[1]
                );
        this.rootLayout.setTag(null);
        // Registers the top bar, so its changes arrive in onFieldChange under local field id 0.
        setContainedBinding(topBarCancel);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, and it is checked outside this
        // object's lock.
        if (topBarCancel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A value of 2 sets only bit 1; the top bar is invalidated on its own on the next
                // line.
                dirtyFlags = 2;
        }
        topBarCancel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are accepted, so every id returns false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((TopBarCancelBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onModelChanged(TopBarCancelBinding Model, int fieldId) {
        // Only BR.model sets bit 0; any other field id returns false and marks nothing dirty.
        if (fieldId == BR.model) {
            synchronized(this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared first under the lock; the only binding work is forwarded to the
            // top bar.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.topBarCancel);
    }
}
