/*
 * Binds the chat input bar layout. mapBindings fills twelve slots from VIEW_IDS: the root plus the
 * audio, record, send and add buttons, the input view, the menu toggle, container and layout, and
 * the album, camera and location entries. The second constructor passes the eleven non-root views
 * to the parent ChatInputViewBinding and keeps the LinearLayout root. The layout has no variables
 * or observed fields, so the binding's only state is a dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.view.InputView;

/**
 * Binding of layout/message_input_view.
 */
public class MessageInputViewBinding extends ChatInputViewBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root layout.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.audio_button, 1);
        VIEW_IDS.put(R.id.input_view, 2);
        VIEW_IDS.put(R.id.record_button, 3);
        VIEW_IDS.put(R.id.add_send_button, 4);
        VIEW_IDS.put(R.id.menu_toggle_view, 5);
        VIEW_IDS.put(R.id.send_button, 6);
        VIEW_IDS.put(R.id.menu_container, 7);
        VIEW_IDS.put(R.id.menu_layout, 8);
        VIEW_IDS.put(R.id.album_button, 9);
        VIEW_IDS.put(R.id.camera_button, 10);
        VIEW_IDS.put(R.id.location_button, 11);
    }

    private final LinearLayout mboundView0;

    public MessageInputViewBinding(DataBindingComponent bindingComponent, View root) {
        // 12 slots: the root plus 11 mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }
    public MessageInputViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The eleven views go in alphabetical order of their ids, not slot order: add_send_button
        // (slot 4) first, album_button (slot 9) second and send_button (slot 6) last. A new view
        // must be placed in both VIEW_IDS and this list.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[9]
            , (ImageView) bindings[1]
            , (TextView) bindings[10]
            , (InputView) bindings[2]
            , (TextView) bindings[11]
            , (FrameLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (View) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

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
                // The constructor's call here turns the all-ones initial value into 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected with false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
