/*
 * Holds the views of the item_send_audio_message layout: normal and sending state views, a head
 * image, a voice bar, fail and success layouts with their texts, an included DetailInfoBinding, a
 * play image, a duration text and a tip title. bind and bindWithComponent turn an already inflated
 * view of that layout into this binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvolia.haiqixin.R;

public abstract class ProfileBinding extends ViewDataBinding {

    public final View normalView;

    public final View sendingView;

    public final ImageView headImage;

    public final LinearLayout voiceBarLayout;

    public final LinearLayout failLayout;

    public final LinearLayout successLayout;

    public final DetailInfoBinding timeLayout;

    public final ImageView playImage;

    public final TextView durationText;

    public final TextView failText;

    public final TextView successText;

    public final TextView tipTitleView;

    /**
     * After contentLayout, the arguments are stored by position under other names, for example
     * headerView as normalView, nameText as durationText and timeText as tipTitleView, so match
     * views by position and not by parameter name.
     */
    public ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout contentLayout, View headerView,
        View divider, ImageView avatarImage, LinearLayout infoLayout,
        LinearLayout actionLayout, LinearLayout footerLayout,
        DetailInfoBinding statsView, ImageView badgeImage, TextView nameText,
        TextView idText, TextView statusText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.normalView = headerView;
        this.sendingView = divider;
        this.headImage = avatarImage;
        this.voiceBarLayout = infoLayout;
        this.failLayout = actionLayout;
        this.successLayout = footerLayout;
        this.timeLayout = statsView;
        this.playImage = badgeImage;
        this.durationText = nameText;
        this.failText = idText;
        this.successText = statusText;
        this.tipTitleView = timeText;
    }

    /**
     * Uses the default binding component from DataBindingUtil.
     */
    public static ProfileBinding bind(View view) {
        // Passes whatever component DataBindingUtil holds as its default, which is null when none
        // was set.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileBinding bindWithComponent(View view,
        Object bindingComponent) {
        // The cast holds only for views inflated from item_send_audio_message; a view from another layout
        // fails here.
        return (ProfileBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_send_audio_message);
    }
}
