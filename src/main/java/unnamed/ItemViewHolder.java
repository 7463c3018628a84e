/*
 * Caches a list row's title, subtitle and avatar views for a RecyclerView adapter. It takes them
 * from the row's view binding once, at construction, so binding a row needs no further view
 * lookups.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder{
    public TextView titleText;
    public TextView subtitleText;
    public ImageView avatarImage;

    public ItemViewHolder(View itemView) {
        super(itemView);

        //当前布局的绑定类
        ItemBinding binding = ItemBinding.bind(itemView);
        titleText = binding.title;
        subtitleText = binding.subtitle;
        avatarImage = binding.avatar;
    }
}
