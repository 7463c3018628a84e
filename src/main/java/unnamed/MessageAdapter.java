/*
 * Feeds a RecyclerView with message search results, one row per MessageInfo, using the
 * item_search_msg layout. Callers pass a list and a user id through updateMessages, which replaces
 * the adapter's own list and redraws every row. Each bind looks up the sender's profile, builds
 * the displayed text and time, and wires a tap that starts MessageActivity with that message's
 * room and number.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.dao.entitiy.MessageInfo;
import com.dorvolia.haiqixin.dao.entitiy.UserInfo;
import com.dorvolia.haiqixin.notice.bean.LocationResponse;
import com.dorvolia.haiqixin.sdk.android.GsonManager;
import com.dorvolia.haiqixin.ui.MessageActivity;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageViewHolder> {
    public String userId;
    public List<MessageInfo> messages = new ArrayList<>();
    public Context context;


    public MessageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        MessageInfo messageInfo = messages.get(position);
        // The badge is hidden on every bind, so no row in this list ever shows it.
        holder.badgeView.setVisibility(View.GONE);
        // The sender profile comes from UserManager, keyed by the message's getHkSend value; the
        // name and avatar below both read from it.
        UserInfo userInfo = UserManager.getInstance().getUserInfo(messageInfo.getHkSend());
        holder.nameText.setText(userInfo.getName());

        //Msg content
        String content;
        // Action "5" marks a location message whose content is JSON. It is parsed into
        // LocationResponse and shown as the 位置: prefix followed by the location, while any other
        // action shows the raw content.
        if (TextUtils.equals("5", messageInfo.getAction())) {
            String simpleJSONString = messageInfo.getContent();
            LocationResponse o = (LocationResponse) GsonManager.getInstance().fromJson(simpleJSONString, LocationResponse.class);
            content = "位置:" + o.getLocation();
        } else {
            content = messageInfo.getContent();
        }

        holder.contentText.setText(AppUtils2.highlightKeyword(userId, content, holder.contentText));
        ImageLoader2.loadImage(holder.headImage, userInfo.getHead());
        holder.timeText.setText(AppUtils2.formatTimeAutoShortWithSuffix(messageInfo.getTime().longValue(), false));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MessageActivity.class);
                // Extras carry the room id, the chat type converted to a string, and the message
                // number under room_msg_pk.
                intent.putExtra("room_id", messageInfo.getRoomId());
                intent.putExtra("chat_type", String.valueOf(messageInfo.getChatType()));
                intent.putExtra("room_msg_pk", messageInfo.getNumber());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Copies the entries into the adapter's own list instead of keeping the caller's list, then
     * notifyDataSetChanged rebinds every visible row.
     */
    public void updateMessages(String userId, List<MessageInfo> messages) {
        this.userId = userId;
        this.messages.clear();
        this.messages.addAll(messages);
        this.notifyDataSetChanged();
    }
}
