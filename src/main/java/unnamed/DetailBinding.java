package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DetailBinding extends ViewDataBinding {
    public final TextView titleText;

    public final View dividerTop;

    public final View dividerBottom;

    public final DetailInfoBinding innerBinding;

    public DetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            TextView titleText, View dividerTop, View dividerBottom,
                            DetailInfoBinding innerBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        // innerBinding is a separate binding object held next to the views, and its own fields are
        // reached through it.
        this.innerBinding = innerBinding;
    }

    /**
     * Binds the given root view using the default binding component.
     */
    public static DetailBinding bind(View root) {
        return bindInternal(root, ViewBinder.getDefaultComponent());
    }

    @Deprecated
    public static DetailBinding bindInternal(View root, Object component) {
        // The layout id must match the layout behind DetailBinding, or the cast throws
        // ClassCastException.
        return (DetailBinding) ViewDataBinding.bind(component, root, 2131427462);
    }
}
