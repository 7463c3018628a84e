/*
 * Keeps three section views in step with three LiveData lists of a SearchViewModel through one
 * long of dirty bits. setViewModel, onFieldChange, invalidateAll and executeBindings all share
 * those bits. Bits 0 to 2 (0x1, 0x2, 0x4) stand for the message, contact and group LiveData and
 * double as their local field ids. Bit 3 (0x8) marks a new view model and bit 4 (0x10) a full
 * invalidate. Setters and change callbacks only set bits under the lock and request a rebind.
 * executeBindings takes and clears the bits, re-registers each LiveData whose mask is hit, and
 * sets visibility on those sections alone.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.view.SearchEmptyView;
import com.dorvolia.haiqixin.view.SearchLayout;
import com.dorvolia.haiqixin.view.TitleBar;

import java.util.List;

/**
 * Binding of the global search screen (activity_search). Its one variable is the view model: each
 * result section (messages, contacts, groups) is shown while the matching LiveData list of the
 * view model holds results, and hidden while it is empty.
 */
public class ActivitySearchBinding extends ContactSearchBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root layout.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.title_bar, 1);
        VIEW_IDS.put(R.id.search_layout, 2);
        VIEW_IDS.put(R.id.scroll_container, 3);
        VIEW_IDS.put(R.id.toolbar_layout, 4);
        VIEW_IDS.put(R.id.group_list, 5);
        VIEW_IDS.put(R.id.empty_layout, 6);
        VIEW_IDS.put(R.id.header_layout, 7);
        VIEW_IDS.put(R.id.message_list, 8);
        VIEW_IDS.put(R.id.loading_layout, 9);
        VIEW_IDS.put(R.id.footer_layout, 10);
        VIEW_IDS.put(R.id.friend_list, 11);
        VIEW_IDS.put(R.id.error_layout, 12);
        VIEW_IDS.put(R.id.search_empty_view, 13);
    }
    // views
    public final LinearLayout rootLayout;

    public ActivitySearchBinding(DataBindingComponent bindingComponent, View root) {
        // 14 slots: the 13 ids of VIEW_IDS plus the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_IDS));
    }
    public ActivitySearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: the messages, contacts and groups LiveData of the view model.
        // The base keeps no field for the views passed as null, so this layout leaves them out.
        super(bindingComponent, root, 3
            , (SearchEmptyView) bindings[13]
            , (TitleBar) bindings[1]
            , null
            , null
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[12]
            , null
            , null
            , null
            , null
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[4]
            , (SearchLayout) bindings[2]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[11]
            , (RecyclerView) bindings[8]
            , (NestedScrollView) bindings[3]
            , null
            );
        // Slot 0 is the root; its tag is cleared before setRootTag attaches this binding to it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets 0x10 so the first pass handles all three sections. If no view model is set before
        // that pass, all three start hidden.
        invalidateAll();
    }

    @Override
    public void setViewModel(SearchViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and changes nothing, and a
        // value of another type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a bit set during this pass, for
        // example by onFieldChange, survives for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchViewModel viewModel = mViewModel;
        // These GONE defaults reach a view only when its mask is hit, so a section whose bits are
        // clear keeps its current visibility.
        int messageVisibility = View.GONE;
        int contactVisibility = View.GONE;
        int groupVisibility = View.GONE;

        // 0x19 combines the invalidate bit 0x10, the view model bit 0x8 and the message bit 0x1.
        // For example, a change in only the contact list sets 0x2, so 0x19 and 0x1c miss and only
        // the contact section is redone.
        if ((dirtyFlags & 0x19L) != 0) {
            LiveData<? extends List<?>> messages = viewModel != null ? viewModel.messageLiveData : null;
            // Registers local field 0 on the current LiveData in place of any earlier one; a null
            // LiveData drops the registration. Updates only arrive once a LifecycleOwner has been
            // set on the binding.
            updateLiveDataRegistration(0, messages);
            messageVisibility = visibleIfAny(messages);
        }
        // 0x1a is 0x10 | 0x8 | 0x2, the contact bit.
        if ((dirtyFlags & 0x1aL) != 0) {
            LiveData<? extends List<?>> contacts = viewModel != null ? viewModel.contactLiveData : null;
            updateLiveDataRegistration(1, contacts);
            contactVisibility = visibleIfAny(contacts);
        }
        // 0x1c is 0x10 | 0x8 | 0x4, the group bit.
        if ((dirtyFlags & 0x1cL) != 0) {
            LiveData<? extends List<?>> groups = viewModel != null ? viewModel.groupLiveData : null;
            updateLiveDataRegistration(2, groups);
            groupVisibility = visibleIfAny(groups);
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // Views change only after all three registrations are updated, each under the mask
            // that computed its value. toolbarLayout takes the message visibility, headerLayout
            // the contact one and footerLayout the group one.
            this.toolbarLayout.setVisibility(messageVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.headerLayout.setVisibility(contactVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.footerLayout.setVisibility(groupVisibility);
        }
    }

    /**
     * Returns VISIBLE only for a non-null list with at least one item. A null LiveData, a null
     * value or an empty list all give GONE; for example, a list of 2 results is VISIBLE and an
     * empty list is GONE.
     */
    private static int visibleIfAny(LiveData<? extends List<?>> liveData) {
        List<?> value = liveData != null ? liveData.getValue() : null;
        return value != null && !value.isEmpty() ? View.VISIBLE : View.GONE;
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
                // Assigns rather than ORs, which drops other pending bits. Nothing is lost,
                // because 0x10 is in all three masks and the next pass redoes every section.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 are the ids given to updateLiveDataRegistration for the
        // message, contact and group LiveData. 1L << id sets the matching bit; for example, id 2
        // sets 0x4.
        switch (localFieldId) {
            case 0 :
            case 1 :
            case 2 :
                // A LiveData change arrives with BR._all. Any other field id or local field id
                // returns false and marks nothing dirty.
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 1L << localFieldId;
                    }
                    return true;
                }
        }
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
