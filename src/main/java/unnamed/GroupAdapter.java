/*
 * Shows search-result groups in a RecyclerView, each row with a circular avatar and a name whose
 * keyword matches are highlighted. setKeyword and setGroups store the state that onBindViewHolder
 * reads. setGroups replaces the rows and redraws them all, but setKeyword does not refresh
 * anything, so it has to be called before setGroups to take effect. Tapping a row builds a
 * RoomInfo for that group, posts it in a ChatEvent on the default EventBus, stores it through
 * UserManager and opens the chat screen.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.dao.entitiy.RoomInfo;
import com.dorvolia.haiqixin.notice.event.ChatEvent;
import com.dorvolia.haiqixin.notice.response.CreateGroupResponses;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * My groups found by the global search, with the keyword highlighted in each name. Tapping a row
 * opens the group chat.
 */
public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.Holder> {

    public Context context;
    public String keyword;
    /**
     * The adapter's own copy of the rows: setGroups empties and refills it and does not keep the
     * caller's list.
     */
    public List<CreateGroupResponses> groups = new ArrayList<>();

    public GroupAdapter(Context context) {
        this.context = context;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * list must not be null, because addAll(null) throws a NullPointerException.
     */
    public void setGroups(List<CreateGroupResponses> list) {
        groups.clear();
        groups.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_group, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final CreateGroupResponses item = groups.get(position);
        // keyword is whatever setKeyword last stored, and it stays null if setKeyword was never
        // called.
        holder.nameText.setText(AppUtils2.highlightKeyword(keyword, item.getName(), holder.nameText));
        ImageLoader2.loadGroupAvatar(holder.avatarImage, item.getHeadImage());
        // A new listener is set on every bind and captures the final item, so a recycled holder
        // opens the group it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The room starts with count 0 and the current time, and it takes the type string
                // "1".
                RoomInfo roomInfo = new RoomInfo();
                roomInfo.setRoomId(item.getId());
                roomInfo.setUserId(AccountManager.getInstance().getUserId());
                roomInfo.setTime(System.currentTimeMillis());
                roomInfo.setName(item.getName());
                roomInfo.setImage(item.getHeadImage());
                roomInfo.setCount(0);
                roomInfo.setType("1");
                ChatEvent event = new ChatEvent();
                event.setRoomInfo(roomInfo);
                // The steps run in this order: post the event, store the room, then open the chat
                // with the same RoomInfo.
                EventBus.getDefault().post(event);
                UserManager.getInstance().putRoom(roomInfo);
                AppNavigator.getInstance().openChat(context, roomInfo);
            }
        });
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView avatarImage;
        public TextView nameText;

        public Holder(View itemView) {
            super(itemView);
            avatarImage = itemView.findViewById(R.id.avatar_image);
            nameText = itemView.findViewById(R.id.name_text);
        }
    }
}
