/*
 * Holds the views of one search message row. They are looked up once when the holder is built, so
 * each later bind only sets text, images and visibility on the cached fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.R;

/**
 * A found message row (item_search_msg): sender head, name and external tag, content, time and
 * an unread badge.
 */
public class MessageViewHolder extends RecyclerView.ViewHolder {
    public ImageView headImage;
    public TextView nameText;
    /**
     * Typed as a plain View, so only View methods such as visibility can be used on it without a
     * cast. badgeView is the same.
     */
    public View extraTag;
    public TextView contentText;
    public TextView timeText;
    public View badgeView;

    public MessageViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null when the inflated layout lacks the id, so every field here
        // depends on the row layout having these ids.
        headImage = itemView.findViewById(R.id.head_image);
        nameText = itemView.findViewById(R.id.name_text);
        extraTag = itemView.findViewById(R.id.extra_tag);
        contentText = itemView.findViewById(R.id.content_text);
        timeText = itemView.findViewById(R.id.time_text);
        badgeView = itemView.findViewById(R.id.badge_view);
    }
}
