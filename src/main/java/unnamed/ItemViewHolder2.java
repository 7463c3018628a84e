/*
 * RecyclerView holder that binds its item view with BaseProfileCardBinding once, at construction.
 * It copies the nine child views into public fields so an adapter can fill them without repeated
 * view lookups.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder2 extends RecyclerView.ViewHolder {
    public ImageView avatarView;
    public ImageView badgeView;
    public TextView countView;
    public LinearLayout footerView;
    public LinearLayout containerView;
    public TextView statusView;
    public TextView subtitleView;
    public TextView timeView;
    public TextView titleView;

    public ItemViewHolder2(View view) {
        super(view);
        // The view must come from a layout that BaseProfileCardBinding can bind; binding here
        // rather than on every rebind keeps the lookups to once per holder.
        BaseProfileCardBinding binding = BaseProfileCardBinding.bind(view);
        this.titleView = binding.titleText;
        this.timeView = binding.timeText;
        this.avatarView = binding.avatarImage;
        this.badgeView = binding.badgeImage;
        this.containerView = binding.containerLayout;
        this.subtitleView = binding.subtitleText;
        this.countView = binding.countText;
        this.footerView = binding.footerLayout;
        this.statusView = binding.statusText;

    }
}
