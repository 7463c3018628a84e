/*
 * Lists search hits as OrgInfo rows: setKeyword and setContacts feed it, and onBindViewHolder
 * highlights the keyword in each name and loads the avatar. A tap builds a RoomInfo for that
 * person, announces it with a ChatEvent, saves the contact through UserManager and opens the chat.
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
import com.dorvolia.haiqixin.contact.response.OrgInfo;
import com.dorvolia.haiqixin.dao.entitiy.RoomInfo;
import com.dorvolia.haiqixin.notice.event.ChatEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Colleagues found by the global search, with the keyword highlighted in each name. Tapping a row
 * opens the chat with that person.
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.Holder> {

    public Context context;
    public String keyword;
    public List<OrgInfo> contacts = new ArrayList<>();

    public ContactAdapter(Context context) {
        this.context = context;
    }

    /**
     * Takes effect on the next bind; rows already shown keep the old highlight until setContacts
     * or another refresh rebinds them.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list do not show, then
     * redraws every row.
     */
    public void setContacts(List<OrgInfo> list) {
        contacts.clear();
        contacts.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final OrgInfo item = contacts.get(position);
        holder.nameText.setText(AppUtils2.highlightKeyword(keyword, item.getName(), holder.nameText));
        ImageLoader2.loadAvatar(holder.avatarImage, item.getHeadImage());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh RoomInfo on each tap: the room id is the contact's id, the owner is the
                // signed-in user, the unread count starts at 0 and the time is now; the same
                // object goes into the event and to openChat.
                RoomInfo roomInfo = new RoomInfo();
                roomInfo.setRoomId(item.getId());
                roomInfo.setUserId(AccountManager.getInstance().getUserId());
                roomInfo.setTime(System.currentTimeMillis());
                roomInfo.setName(item.getName());
                roomInfo.setImage(item.getHeadImage());
                roomInfo.setCount(0);
                roomInfo.setType("2");
                ChatEvent event = new ChatEvent();
                event.setRoomInfo(roomInfo);
                EventBus.getDefault().post(event);
                UserManager.getInstance().saveOrg(item);
                AppNavigator.getInstance().openChat(context, roomInfo);
            }
        });
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView avatarImage;
        public TextView nameText;

        public Holder(View itemView) {
            super(itemView);
            // Looked up once per inflated row, so binds don't search the view tree again.
            avatarImage = itemView.findViewById(R.id.avatar_image);
            nameText = itemView.findViewById(R.id.name_text);
        }
    }
}
