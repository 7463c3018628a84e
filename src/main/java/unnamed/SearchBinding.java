/*
 * Holds the views of a data-bound search screen: an empty-state view, an overlay, the search
 * layout, clear and search icons, a network tip layout, the result list and a no-result text, each
 * in a final field set once.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.view.NetTipLayout;
import com.dorvolia.haiqixin.view.SearchEmptyView;
import com.dorvolia.haiqixin.view.SearchLayout;

public abstract class SearchBinding extends ViewDataBinding {

    public final SearchEmptyView emptyView;

    public final View overlay;

    public final SearchLayout searchLayout;

    public final ImageView clearButton;

    public final ImageView searchIcon;

    public final NetTipLayout netTipLayout;

    public final RecyclerView resultList;

    public final TextView noResultText;

    /**
     * contentView is stored as overlay and tipText as noResultText; the other stored arguments
     * keep their names.
     */
    public SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SearchEmptyView emptyView, View contentView,
        SearchLayout searchLayout, ImageView clearButton,
        ImageView searchIcon, LinearLayout layout, NetTipLayout netTipLayout,
        RecyclerView resultList, TextView tipText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.overlay = contentView;
        this.searchLayout = searchLayout;
        this.clearButton = clearButton;
        this.searchIcon = searchIcon;
        this.netTipLayout = netTipLayout;
        this.resultList = resultList;
        this.noResultText = tipText;
    }

}
