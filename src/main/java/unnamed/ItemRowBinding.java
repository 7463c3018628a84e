/*
 * Data-binding holder for a row layout with an icon, a container and two text views, each stored
 * from the matching constructor argument; bind attaches such a holder to an existing root view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRowBinding extends ViewDataBinding {
    public final ImageView iconView;

    public final LinearLayout container;

    public final TextView titleText;

    public final TextView subtitleText;

    public ItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             ImageView iconView, LinearLayout container, TextView titleText,
                             TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Binds the given root view using the default binding component.
     */
    public static ItemRowBinding bind(View root) {
        // Delegates with the default component from DataBindingUtil, so callers that have no
        // component of their own get whichever one is registered as the default.
        return bindInternal(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRowBinding bindInternal(View root, Object component) {
        // The result of ViewDataBinding.bind is cast to ItemRowBinding, so a root whose binding is
        // of another type throws ClassCastException here.
        return (ItemRowBinding) ViewDataBinding.bind(component, root, 2131427442);
    }
}
