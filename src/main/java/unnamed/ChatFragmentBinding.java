/*
 * Binds a chat screen layout. mapBindings fills a 7-slot array: the root FrameLayout at slot 0, an
 * included layout's binding at slot 1, and five views found by id at slots 2–6. The base class
 * receives these slots. The 64-bit dirty flag tracks two things: bit 0x1 marks a change reported
 * by the included binding, and bit 0x2 marks a full invalidate. executeBindings clears the flag
 * and forwards to the child. No variables are declared.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.view.ChatInputView;
import com.dorvolia.haiqixin.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChatFragmentBinding extends ActivityMessageBinding  {

    /**
     * One include hangs off slot 0: the layout named audio_anim_layout, with the given layout id,
     * is bound into slot 1 as a child binding rather than a plain view.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    public static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(0
            , new String[] {"audio_anim_layout"}
            , new int[] {1}
            , new int[] {2131427398});
        // Maps each view id to its slot in the bindings array, slots 2–6.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131230925, 2);
        VIEW_IDS.put(2131231426, 3);
        VIEW_IDS.put(2131231292, 4);
        VIEW_IDS.put(2131231310, 5);
        VIEW_IDS.put(2131231083, 6);
    }

    public ChatFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 7 is the array size: the root, the include, and the five ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }
    public ChatFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the included binding is local field 0. Each
        // cast must match what its slot holds, or construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (View) bindings[2]
            , (AudioAnimLayoutBinding) bindings[1]
            , (ChatInputView) bindings[6]
            , (SmartRefreshLayout) bindings[4]
            , (FrameLayout) bindings[0]
            , (RecyclerView) bindings[5]
            , (TitleBar) bindings[3]
            );
        // Registers the included binding as a child of this one, so it is rebound along with it.
        setContainedBinding(this.audioAnimLayout);

        // Clears the layout tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // With no variables, executing only clears the flags. The child's bindings then
                // run outside the lock.
                mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(audioAnimLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending when this binding's own flags are set, or when the child still has work.
        if (audioAnimLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-invalidate bit 0x2. Bit 0x1 is left for child changes. The child
                // is invalidated before a rebind is requested.
                mDirtyFlags = 0x2L;
        }
        audioAnimLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is handled; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeInputState((AudioAnimLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeInputState(AudioAnimLayoutBinding InputState, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets dirty bit 0x1 and returns true so that a rebind follows. Other field
            // ids are ignored.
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
