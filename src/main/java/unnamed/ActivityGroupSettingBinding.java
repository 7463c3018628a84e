/*
 * Binds the group-settings layout, with twenty-two id'd views such as group and person rows, five
 * member avatars, member actions, a disturb switch and a quit button, into the base class's
 * fields. mapBindings fills twenty-three slots, and the constructor forwards all but the root in
 * the base's parameter order. Afterwards, only mDirtyFlags changes: invalidateAll sets it to 1,
 * requestRebind schedules a pass and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvolia.base.view.SwitchButton;
import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.view.TitleBar;

public class ActivityGroupSettingBinding extends GroupSettingBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root layout.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        // Slots 12 to 16 hold the five member avatars in order. The constructor passes them to the
        // base as a consecutive run.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.title_bar, 1);
        VIEW_IDS.put(R.id.group_layout, 2);
        VIEW_IDS.put(R.id.group_info_view, 3);
        VIEW_IDS.put(R.id.group_avatar, 4);
        VIEW_IDS.put(R.id.group_name, 5);
        VIEW_IDS.put(R.id.group_info_arrow, 6);
        VIEW_IDS.put(R.id.person_layout, 7);
        VIEW_IDS.put(R.id.person_avatar, 8);
        VIEW_IDS.put(R.id.person_name, 9);
        VIEW_IDS.put(R.id.member_list_view, 10);
        VIEW_IDS.put(R.id.member_count, 11);
        VIEW_IDS.put(R.id.member_avatar1, 12);
        VIEW_IDS.put(R.id.member_avatar2, 13);
        VIEW_IDS.put(R.id.member_avatar3, 14);
        VIEW_IDS.put(R.id.member_avatar4, 15);
        VIEW_IDS.put(R.id.member_avatar5, 16);
        VIEW_IDS.put(R.id.add_member_view, 17);
        VIEW_IDS.put(R.id.remove_member_view, 18);
        VIEW_IDS.put(R.id.create_group_view, 19);
        VIEW_IDS.put(R.id.search_msg_view, 20);
        VIEW_IDS.put(R.id.disturb_switch, 21);
        VIEW_IDS.put(R.id.quit_button, 22);
    }
    // views
    public final LinearLayout rootLayout;

    public ActivityGroupSettingBinding(DataBindingComponent bindingComponent, View root) {
        // 23 = the root at 0 plus ids 1 to 22.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, INCLUDES, VIEW_IDS));
    }
    public ActivityGroupSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base parameter order starts with add_member_view (17) and ends with the title bar
        // (1). Many neighbours share a type, ImageView or TextView, so a misplaced index would
        // bind the wrong view without a cast error.
        super(bindingComponent, root, 0
            , (ImageView) bindings[17]
            , (TextView) bindings[19]
            , (SwitchButton) bindings[21]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[5]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (ImageView) bindings[14]
            , (ImageView) bindings[15]
            , (ImageView) bindings[16]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[10]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[22]
            , (ImageView) bindings[18]
            , (TextView) bindings[20]
            , (TitleBar) bindings[1]
            );
        // setRootTag below stores this binding on the root so it can be found from that view
        // later.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Runs after the field initializer, so the initial all-ones flag becomes 1 and a pass is
        // requested.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Clearing the flag is the whole pass, since no expressions are bound.
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The same lock guards this read and both writes, so a concurrent invalidateAll is not
            // half-seen.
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
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
