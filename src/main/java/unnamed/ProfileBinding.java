package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a profile layout's avatar and badge images, name, id, status and time texts, info, action
 * and footer layouts, and an included DetailInfoBinding. Each field is final and set once.
 */
public abstract class ProfileBinding extends ViewDataBinding {

    public final View headerView;

    public final View divider;

    public final ImageView avatarImage;

    public final LinearLayout infoLayout;

    public final LinearLayout actionLayout;

    public final LinearLayout footerLayout;

    public final DetailInfoBinding statsView;

    public final ImageView badgeImage;

    public final TextView nameText;

    public final TextView idText;

    public final TextView statusText;

    public final TextView timeText;

    public ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout contentLayout, View headerView,
        View divider, ImageView avatarImage, LinearLayout infoLayout,
        LinearLayout actionLayout, LinearLayout footerLayout,
        DetailInfoBinding statsView, ImageView badgeImage, TextView nameText,
        TextView idText, TextView statusText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.divider = divider;
        this.avatarImage = avatarImage;
        this.infoLayout = infoLayout;
        this.actionLayout = actionLayout;
        this.footerLayout = footerLayout;
        this.statsView = statsView;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
        this.idText = idText;
        this.statusText = statusText;
        this.timeText = timeText;
    }

    /**
     * Uses the default binding component from BindingComponentHolder.
     */
    public static ProfileBinding bind(View view) {
        return bindWithComponent(view, BindingComponentHolder.getDefaultComponent());
    }

    @Deprecated
    public static ProfileBinding bindWithComponent(View view,
        Object bindingComponent) {
        // The cast holds only for views inflated from layout_profile; a view from another layout
        // fails here.
        return (ProfileBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_profile);
    }
}
