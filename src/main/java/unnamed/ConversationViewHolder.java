/*
 * Holds the views of one conversation row in a RecyclerView list. They are found once, when the
 * holder is built, so binding a row later only sets text, images and the badge on these fields.
 * Most come from the generated row binding, and two are looked up by id.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.view.RedPointLayout;

public class ConversationViewHolder extends RecyclerView.ViewHolder {
    public ItemRowBinding binding;
    public LinearLayout container;
    public TextView nameView;
    public ImageView avatarView;
    public TextView timeView;
    public TextView contentView;
    public RedPointLayout badgeView;
    public ConversationViewHolder(View itemView) {
        super(itemView);
        binding = ItemRowBinding.bind(itemView);
        nameView = binding.subtitleText;
        avatarView = binding.iconView;
        timeView = binding.titleText;
        container = binding.container;
        // These two are looked up by id, not through the binding. findViewById returns null if the
        // inflated row lacks the id, so code using these two fields must allow for that layout.
        contentView = itemView.findViewById(R.id.content_text);
        badgeView = itemView.findViewById(R.id.badge_view);
    }
}
