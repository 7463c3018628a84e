/*
 * Shows chat messages from a search in a RecyclerView and highlights the current keyword in each
 * message's text. setMessages replaces the whole list and refreshes every row, while
 * appendMessages adds a page at the end. onBindViewHolder fills each row from the message and from
 * its sender's user record. Tapping a row opens MessageActivity at that message's room and number.
 * The keyword is read at bind time, so setKeyword must be called before setMessages or
 * appendMessages for the highlight to appear on the newly bound rows.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.dao.entitiy.MessageInfo;
import com.dorvolia.haiqixin.dao.entitiy.UserInfo;
import com.dorvolia.haiqixin.notice.bean.LocationResponse;
import com.dorvolia.haiqixin.sdk.android.GsonManager;
import com.dorvolia.haiqixin.ui.MessageActivity;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter2 extends RecyclerView.Adapter<MessageViewHolder> {

    public Context context;
    public List<MessageInfo> messages = new ArrayList<>();
    public String keyword;

    public MessageAdapter2(Context context) {
        this.context = context;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MessageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_msg, viewGroup, false));
    }

    public void appendMessages(List<MessageInfo> list) {
        messages.addAll(list);
        // The inserted range starts at the old size. With 10 items and 5 appended, positions 10 to
        // 14 are notified, and an empty list notifies a range of zero length.
        notifyItemRangeInserted(messages.size() - list.size(), list.size());
    }

    @Override
    public void onBindViewHolder(MessageViewHolder viewHolder, int index) {
        final MessageInfo message = messages.get(index);
        // The name, avatar and extra tag all come from the user record looked up by the message's
        // getHkSend value.
        UserInfo user = UserManager.getInstance().getUserInfo(message.getHkSend());
        viewHolder.nameText.setText(user.getName());
        String content;
        // Messages with action "5" store location JSON in their content, so the content is parsed
        // and shown as a fixed prefix plus the location text instead of the raw JSON.
        if (TextUtils.equals("5", message.getAction())) {
            content = message.getContent();
            LocationResponse response = GsonManager.getInstance().fromJson(content, LocationResponse.class);
            content = "位置:" + response.getLocation();
        } else {
            content = message.getContent();
        }

        viewHolder.contentText.setText(AppUtils2.highlightKeyword(keyword, content, viewHolder.contentText));
        ImageLoader2.loadAvatar(viewHolder.headImage, user.getHead());
        // The extra tag is shown only when the sender's isExtra is the string "0".
        if (TextUtils.equals(user.getIsExtra(), "0")) {
            viewHolder.extraTag.setVisibility(View.VISIBLE);
        } else {
            viewHolder.extraTag.setVisibility(View.GONE);
        }

        viewHolder.timeText.setText(AppUtils2.formatTimeAutoShortWithSuffix(message.getTime(), false));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast here, so the adapter needs an Activity context.
                KeyboardUtils.hideSoftInput((Activity) context);
                Intent intent = new Intent(context, MessageActivity.class);
                intent.putExtra("room_id", message.getRoomId());
                // The chat type is sent as a String extra, not an int.
                intent.putExtra("chat_type", String.valueOf(message.getChatType()));
                intent.putExtra("room_msg_pk", message.getNumber());
                context.startActivity(intent);
            }
        });
    }

    public void setMessages(List<MessageInfo> list) {
        messages.clear();
        messages.addAll(list);
        notifyDataSetChanged();
    }

    public void setKeyword(String keyword) {
        // Nothing is notified here, so rows already on screen keep their old highlight until they
        // are bound again.
        this.keyword = keyword;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
