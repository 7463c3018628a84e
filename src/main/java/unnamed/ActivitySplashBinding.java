/*
 * Binds the splash layout: a root frame plus one included no-network sub-layout, whose binding the
 * base class holds as noNetBinding. The two-argument constructor has mapBindings fill a two-slot
 * array, with slot 0 as the frame and slot 1 as the include. It passes that array to the
 * three-argument constructor, which registers the include and invalidates everything. Dirty bits
 * live in mDirtyFlags under the object's lock. executeBindings clears them and then runs the
 * include's bindings, and hasPendingBindings reports pending work in this binding or in the
 * include.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivitySplashBinding extends IncludeBindingBase {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(2);
    public static final SparseIntArray VIEW_ID_MAP = null;
    public final FrameLayout frame;

    /**
     * Bit 1 marks a change reported by the include and bit 2 is written by invalidateAll; -1 only
     * covers the time before the constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1;

    static {
        // The root in slot 0 contains one include, which mapBindings places at array index 1.
        INCLUDES.setIncludes(0, new String[]{"splash_no_net"}, new int[]{1}, new int[]{2131427584});
    }

    public ActivitySplashBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Only observable field 0, the include, is tracked, matching the field count of 1 given to
        // the base constructor.
        if (i != 0) {
            return false;
        }
        return onChangeNoNet((NoNetBinding) obj, i2);
    }

    public final boolean onChangeNoNet(NoNetBinding noNetBinding, int i) {
        // Only a whole-object change of the include (id 0) marks this binding dirty; other
        // property ids return false, so no rebind is scheduled.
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
        // The included layout's pending bindings run after the local flags are cleared, so the
        // whole tree is brought up to date in one pass.
        ViewDataBinding.executeBindingsOn(this.noNetBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The local flags are clean at this point, so pending work can only come from the include.
        return this.noNetBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites the flags rather than ORing them, so a pending bit 1 is dropped; the
            // include is invalidated directly on the next line instead.
            this.mDirtyFlags = 2;
        }
        this.noNetBinding.invalidateAll();
        requestRebind();
    }

    public ActivitySplashBinding(DataBindingComponent component, View view, Object[] objArr) {
        // The base receives one observable field and the include binding taken from slot 1.
        super(component, view, 1, (NoNetBinding) objArr[1]);
        this.frame = (FrameLayout) objArr[0];
        this.frame.setTag(null);
        // Registering the include lets it be rebound together with this binding.
        setContainedBinding(this.noNetBinding);
        setRootTag(view);
        invalidateAll();
    }
}
