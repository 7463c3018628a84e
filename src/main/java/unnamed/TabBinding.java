/*
 * Holds the radio button, icon, label and badge of a tab_item view in final fields. bind turns an
 * inflated tab_item view into this binding through the default DataBindingUtil component.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvolia.haiqixin.R;

public abstract class TabBinding extends ViewDataBinding {

    public final RadioButton tabButton;

    public final ImageView tabIcon;

    public final TextView tabLabel;

    public final TextView tabBadge;

    public TabBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RadioButton tabButton, ImageView tabIcon,
        TextView tabLabel, TextView tabBadge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabButton = tabButton;
        this.tabIcon = tabIcon;
        this.tabLabel = tabLabel;
        this.tabBadge = tabBadge;
    }

    public static TabBinding bind(View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Despite the deprecation, bind delegates here, so any change to this method changes bind too.
     */
    @Deprecated
    public static TabBinding bindWithComponent(View view,
        Object bindingComponent) {
        // The cast holds only for views inflated from tab_item.
        return (TabBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.tab_item);
    }
}
