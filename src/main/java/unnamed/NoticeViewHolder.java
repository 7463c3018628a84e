/*
 * Holds the views of one notice row so the adapter can fill them without searching the view tree
 * again. The constructor looks each child up by id once, when the row is created, and a child
 * absent from the inflated layout leaves its field null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.R;

/**
 * A notice card row (notice_item_from): sender avatar, the card with icon, title, content and a
 * button, and the time row above it.
 */
public class NoticeViewHolder extends RecyclerView.ViewHolder {
    public ImageView avatarView;
    public ImageView iconView;
    public LinearLayout containerView;
    public TextView titleView;
    public TextView contentView;
    public TextView buttonView;
    public LinearLayout timeContainer;
    public TextView timeView;

    public NoticeViewHolder(View view) {
        super(view);
        // RecyclerView reuses this holder for other positions, so these lookups are not repeated
        // when it is bound again.
        avatarView = view.findViewById(R.id.head_view);
        iconView = view.findViewById(R.id.icon_image);
        containerView = view.findViewById(R.id.container_layout);
        titleView = view.findViewById(R.id.title_text);
        contentView = view.findViewById(R.id.content_text);
        buttonView = view.findViewById(R.id.notice_button);
        timeContainer = view.findViewById(R.id.time_layout);
        timeView = view.findViewById(R.id.time_text);
    }
}
