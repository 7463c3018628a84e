package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.dorvolia.base.bean.NoticeMsgResponse;
import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.dao.entitiy.MessageInfo;
import com.dorvolia.haiqixin.dao.entitiy.RoomInfo;
import com.dorvolia.haiqixin.dao.entitiy.UserInfo;
import com.dorvolia.haiqixin.notice.bean.LocationResponse;
import com.dorvolia.haiqixin.notice.ui.NoticeMsgActivity;
import com.dorvolia.haiqixin.sdk.android.GsonManager;
import com.dorvolia.haiqixin.sms.SendSMSActivity;
import com.dorvolia.haiqixin.ui.MessageActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Serves as the click listener for every row and reads the clicked room back from the row's tag,
 * so one listener instance covers all rows.
 */
public class ConversationListAdapter extends RecyclerView.Adapter<ConversationViewHolder> implements View.OnClickListener {
    public final List<RoomInfo> rooms;
    public Context context;

    public OnItemClickListener listener;

    public LinearLayoutManager layoutManager;

    public ConversationListAdapter(Context context, LinearLayoutManager layoutManager) {
        // Copy-on-write list: each change copies the backing array, so code reading the list never
        // meets a half-applied change.
        this.rooms = new CopyOnWriteArrayList<>();
        this.context = context;
        this.layoutManager = layoutManager;
    }

    public void addRoom(RoomInfo room) {
        Logger.log("ConversationListAdapter", "add a room");
        rooms.add(0, room);
        notifyItemInserted(0);
        // Scrolls only when the top row is already showing, so a user who has scrolled down is not
        // pulled back up by a new room.
        if (layoutManager != null && layoutManager.findFirstVisibleItemPosition() == 0) {
            layoutManager.scrollToPosition(0);
        }
    }

    public void addRooms(List<RoomInfo> rooms) {
        // The batch goes ahead of existing rooms, keeping its own order.
        this.rooms.addAll(0, rooms);
        this.notifyDataSetChanged();
    }

    public void clearRooms() {
        this.rooms.clear();
        notifyDataSetChanged();
    }

    public List<RoomInfo> getRooms() {
        return rooms;
    }

    @Override
    public void onBindViewHolder(ConversationViewHolder holder, int position) {
        RoomInfo room = rooms.get(position);
        // The user cache is keyed by room id here, so group rows get their name and avatar from
        // the same lookup.
        UserInfo ui = UserManager.getInstance().getUserInfo(room.getRoomId());
        holder.nameView.setText(ui.getName());

        MessageInfo msg = room.getMessageInfo();
        String content = "";
        if (msg != null) {
            // actions "6" and "7" are notice messages
            if (!TextUtils.equals("6", msg.getAction()) && !TextUtils.equals("7", msg.getAction())) {
                // Type "2" rooms show the content without a sender prefix.
                if (TextUtils.equals("2", room.getType())) {
                    content = msg.getContent();
                    if (TextUtils.equals("5", msg.getAction())) {
                        String json = msg.getContent();
                        Logger.log("ConversationListAdapter", json);
                        // Action "5" content is location JSON; only its location text is shown.
                        LocationResponse locationResponse = GsonManager.getInstance().fromJson(json, LocationResponse.class);
                        content = "位置" + ":" + locationResponse.getLocation();
                    } else if (TextUtils.equals("1", msg.getAction())) {
                        content = context.getString(R.string.picture);
                    } else if (TextUtils.equals("3", msg.getAction())) {
                        content = context.getString(R.string.voice);
                    }
                    ImageLoader2.loadAvatar(holder.avatarView, ui.getHead());
                } else if (TextUtils.equals("sms", room.getType())) {
                    content = msg.getContent();
                    ImageLoader2.loadAvatar(holder.avatarView, ui.getHead());
                } else {
                    // Other room types prefix the preview with the sender's name.
                    UserInfo sender = UserManager.getInstance().getUserInfo(msg.getHkSend());
                    if (TextUtils.equals("5", msg.getAction())) {
                        String json = msg.getContent();
                        Logger.log("ConversationListAdapter", json);
                        LocationResponse locationResponse = GsonManager.getInstance().fromJson(json, LocationResponse.class);
                        // If the sender is not cached, the location preview stays empty.
                        if (null != sender) {
                            content = sender.getName() + ":" + "位置" + ":" + locationResponse.getLocation();
                        }
                    } else if (TextUtils.equals("1", msg.getAction())) {
                        content = sender.getName() + ":" + context.getString(R.string.picture);
                    } else if (TextUtils.equals("3", msg.getAction())) {
                        content = sender.getName() + ":" + context.getString(R.string.voice);
                    } else if (TextUtils.equals("200",msg.getAction())){
                        String json = msg.getContent();
                        // Action "200" content is notice JSON; its rich text is flattened to a
                        // plain string.
                        NoticeMsgResponse response = GsonManager.getInstance().convert(json,NoticeMsgResponse.class);
                        content = UnitConverter.toSpannable(response.getMessage()).toString();
                    } else {
                        // If the sender is not cached, the preview stays empty.
                        if (null != sender) {
                            content = sender.getName() + ":" + msg.getContent();
                        }
                    }
                    ImageLoader2.loadGroupAvatar(holder.avatarView, ui.getHead());
                }
            } else {
                // Relies on the name set at the top of this method, so that line must run first.
                content = String.format(context.getString(R.string.join_group), holder.nameView.getText());
                ImageLoader2.loadAvatar(holder.avatarView, ui.getHead());
            }
            holder.contentView.setText(content);
            holder.timeView.setText(AppUtils2.formatTimeAutoShort(msg.getTime(), false));
        } else {
            // Clears both fields so a recycled row does not keep the previous room's text.
            holder.contentView.setText("");
            holder.timeView.setText("");
            // Type "1" rooms without a message still get the group avatar.
            if (TextUtils.equals("1", room.getType())) {
                ImageLoader2.loadGroupAvatar(holder.avatarView, ui.getHead());
            } else {
                ImageLoader2.loadAvatar(holder.avatarView, ui.getHead());
            }
        }

        holder.itemView.setOnClickListener(this);
        // onClick reads the room back from this tag.
        holder.itemView.setTag(room);

        int unreadCount = room.getCount();
        holder.badgeView.setCount(unreadCount);

        if (unreadCount > 0)
            holder.badgeView.setVisibility(View.VISIBLE);
        else
            holder.badgeView.setVisibility(View.INVISIBLE);

        // Key is "<userId>_<roomId>", e.g. user "u1" and room "r9" give "u1_r9". A missing key
        // counts as unread, so the badge is highlighted.
        boolean isRead = SPUtils.getInstance().getBoolean(AccountManager.getInstance().getUserId()+"_"+room.getRoomId(), false);
        if(isRead){
            holder.badgeView.setHighLight(false);
        }else{
            holder.badgeView.setHighLight(true);
        }

        Logger.log("Convensation", "rule:");
    }

    @Override
    public ConversationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConversationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversation, parent, false));
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    public void removeRoom(String roomId) {
        for (int i = 0; i < rooms.size(); i++) {
            if (TextUtils.equals(rooms.get(i).getRoomId(), roomId)) {
                rooms.remove(i);
                // Each removal is reported at its own index, so the row animates out without a
                // full rebind.
                notifyItemRemoved(i);
            }
        }
    }

    public void updateRoom(RoomInfo room) {
        for (int i = 0; i < rooms.size(); i++) {
            if (TextUtils.equals(rooms.get(i).getRoomId(), room.getRoomId())) {
                // Replaces the stored object, not just its fields.
                rooms.set(i, room);
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Replaces the matching room and moves it to index 0. The full refresh runs even when no id
     * matches.
     */
    public void moveRoomToTop(RoomInfo room) {
        for (int i = 0; i < rooms.size(); i++) {
            if (TextUtils.equals(rooms.get(i).getRoomId(), room.getRoomId())) {
                rooms.set(i, room);
                if (i != 0) {
                    rooms.add(0, rooms.remove(i));
                }
            }
        }
        notifyDataSetChanged();
    }

    public void updateRoomName(RoomInfo room) {
        for (int i = 0; i < rooms.size(); i++) {
            RoomInfo r = rooms.get(i);
            if (TextUtils.equals(r.getRoomId(), room.getRoomId())) {
                // Changes only the name of the stored object and keeps its other fields.
                r.setName(room.getName());
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public void onClick(View v) {
        RoomInfo room = (RoomInfo) v.getTag();
        // Navigation happens only once a listener is registered, though no listener method is ever
        // called.
        if (listener != null) {
            MessageInfo msg = room.getMessageInfo();
            // Uses the same notice-action test as binding, so notice rows open the notice page.
            if (msg != null && (TextUtils.equals(msg.getAction(), "6") || TextUtils.equals(msg.getAction(), "7"))) {
                Logger.log("ConversationListAdapter", "enter notice msg page");
                Intent intent = new Intent(context, NoticeMsgActivity.class);
                intent.putExtra("room_id", room.getRoomId());
                context.startActivity(intent);
            } else if (TextUtils.equals(room.getType(), "sms")) {
                Logger.log("ConversationListAdapter", "enter sms page");
                Intent intent = new Intent(context, SendSMSActivity.class);
                intent.putExtra("room_id", room.getRoomId());
                context.startActivity(intent);
            } else {
                Logger.log("ConversationListAdapter", "enter chat page");
                Intent intent = new Intent(context, MessageActivity.class);
                // Each target gets the room id under "room_id". The chat page also gets the room
                // type as "chat_type".
                intent.putExtra("room_id", room.getRoomId());
                intent.putExtra("chat_type", room.getType());
                context.startActivity(intent);
            }
        }
    }

    /**
     * Marker interface with no methods.
     */
    public interface OnItemClickListener {

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
