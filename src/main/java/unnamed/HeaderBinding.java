/*
 * Holds the title bar, a container layout and two text views of a data-bound layout, each in a
 * final field that the constructor sets once.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorvolia.haiqixin.view.TitleBar;

public abstract class HeaderBinding extends ViewDataBinding {

    public final TitleBar titleBar;

    public final LinearLayout container;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * titleLayout is stored as container and searchText as subtitleText, so match views by these
     * pairings and not by parameter names.
     */
    public HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TitleBar titleBar, LinearLayout titleLayout,
        LinearLayout searchLayout, TextView titleText, TextView searchText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.container = titleLayout;
        this.titleText = titleText;
        this.subtitleText = searchText;
    }

}
