/*
 * Data binding for a layout with a title bar, search views, a result list and an included layout.
 * mapBindings fills an eight-slot array from view ids and the include, and the constructor hands
 * those views to the base class. There are no variables, so the only binding work is running the
 * included layout's bindings. Dirty bit 0x2 marks a full invalidation and 0x1 a change in the
 * included binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.view.SearchEmptyView;
import com.dorvolia.haiqixin.view.SearchLayout;
import com.dorvolia.haiqixin.view.TitleBar;

public class ActivityAddOutContactBinding extends AddOutContactBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root layout.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        // Eight slots, 0 to 7; the root at slot 0 includes layout empty_search_sms, tagged by that
        // name, into slot 7.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(0
            , new String[] {"empty_search_sms"}
            , new int[] {7}
            , new int[] {R.layout.empty_search_sms});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.title_bar, 1);
        VIEW_IDS.put(R.id.search_layout, 2);
        VIEW_IDS.put(R.id.search_item, 3);
        VIEW_IDS.put(R.id.keyword_text, 4);
        VIEW_IDS.put(R.id.result_list, 5);
        VIEW_IDS.put(R.id.empty_view, 6);
    }
    // views
    public final LinearLayout rootLayout;

    public ActivityAddOutContactBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }
    public ActivityAddOutContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is only the included binding, handled
        // as field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (SearchEmptyView) bindings[6]
            , (TextView) bindings[4]
            , (SingleButtonBaseBinding) bindings[7]
            , (RecyclerView) bindings[5]
            , (LinearLayout) bindings[3]
            , (SearchLayout) bindings[2]
            , (TitleBar) bindings[1]
            );
        // Makes the included binding a child of this one.
        setContainedBinding(this.noResultLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Nothing of its own is bound: the flags are cleared and the included layout's
                // pending bindings run.
                mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(noResultLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here.
        if (noResultLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-invalidation bit rather than adding to them,
                // then schedules a rebind.
                mDirtyFlags = 0x2L;
        }
        noResultLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoResultLayout((SingleButtonBaseBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeNoResultLayout(SingleButtonBaseBinding noResultLayout, int fieldId) {
        switch (fieldId) {
            // Field id 0 is a change to the whole included binding, which sets bit 0x1.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
