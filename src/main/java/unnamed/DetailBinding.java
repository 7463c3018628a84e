package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DetailBinding extends ViewDataBinding {
    public final TextView contentText;

    public final View normalView;

    public final View tipTitleView;

    public final DetailInfoBinding timeLayout;

    public DetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            TextView titleText, View dividerTop, View dividerBottom,
                            DetailInfoBinding innerBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = titleText;
        this.normalView = dividerTop;
        this.tipTitleView = dividerBottom;
        // timeLayout is a separate binding object held next to the views, and its own fields are
        // reached through it.
        this.timeLayout = innerBinding;
    }

    /**
     * Binds the given root view using the default binding component.
     */
    public static DetailBinding bind(View root) {
        return bindInternal(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailBinding bindInternal(View root, Object component) {
        // The layout id must match the layout behind DetailBinding, or the cast throws
        // ClassCastException.
        return (DetailBinding) ViewDataBinding.bind(component, root, 2131427462);
    }
}
