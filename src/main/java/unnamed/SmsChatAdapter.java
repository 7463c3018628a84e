/*
 * Keeps the SMS chat rows in a list and picks one of two layouts per row from its show type: 4101
 * for the own layout and any other value for the received one. Binding fills text and avatar, then
 * shared helpers set the group header from the message's type and attach the long-press menu. New
 * messages are appended with addItem, older pages are prepended with addItems and status changes
 * are redrawn through updateItem, while the listener takes resend and menu requests.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.dao.entitiy.MessageInfo;
import com.dorvolia.haiqixin.notice.bean.ChatMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the SMS chat: my messages (show type 4101) with their sending, sent and failed states,
 * and others' messages (4102). Type 4100 opens a group with a time header, 4099 continues it
 * without a head. A tap on a failed row asks for a resend; a long press opens the menu.
 */
public class SmsChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnMessageActionListener {
        void onResend(ChatMsg chatMsg);

        void onShowMenu(View view, ChatMsg chatMsg);
    }

    public final List<ChatMsg> items = new ArrayList<>();
    public OnMessageActionListener listener;

    public void setListener(OnMessageActionListener listener) {
        this.listener = listener;
    }

    public void addItem(ChatMsg chatMsg) {
        items.add(chatMsg);
        // Notifies only the new last slot, so the rows already shown keep their views.
        notifyItemInserted(items.size() - 1);
    }

    /**
     * An older page goes in front of the rows already shown.
     */
    public void addItems(List<ChatMsg> list) {
        // Inserting at 0 keeps the page's own order ahead of the existing rows; for example, 3
        // rows plus a page of 2 puts the page at 0 and 1 and moves the old rows to 2 through 4.
        items.addAll(0, list);
        notifyItemRangeInserted(0, list.size());
    }

    public void updateItem(ChatMsg chatMsg) {
        // This only redraws: the row is rebound from the object already in the list, so changes
        // made on a different but equal message do not show.
        int index = indexOf(chatMsg);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    public int indexOf(ChatMsg chatMsg) {
        return items.indexOf(chatMsg);
    }

    /**
     * Null outside the list.
     */
    public ChatMsg getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    /**
     * The row before the newest one, null when there is none.
     */
    public ChatMsg getPreviousItem() {
        // With one row this asks for index -1 and gets null; with 3 rows it returns the row at
        // index 1.
        return getItem(items.size() - 2);
    }

    public void removeItem(int position) {
        // There is no range check, so a position outside the list throws from List.remove.
        items.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getShowType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 4101, including 4102, gets the received layout.
        if (viewType == 4101) {
            return new SelfMessageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_send_message, parent, false));
        }
        return new OtherMessageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_receive_message, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ChatMsg chatMsg = items.get(position);
        MessageInfo messageInfo = chatMsg.getMessageInfo();
        if (holder instanceof SelfMessageHolder) {
            ItemBindingBase binding = ((SelfMessageHolder) holder).binding;
            String status = messageInfo.getStatus();
            // Exactly one of the three state views shows for a known status; any other status,
            // null included, hides all three.
            binding.sendingView.setVisibility(TextUtils.equals(status, "MSG_SEND") ? View.VISIBLE : View.GONE);
            binding.successLayout.setVisibility(TextUtils.equals(status, "MSG_SUCCESS") ? View.VISIBLE : View.GONE);
            binding.failLayout.setVisibility(TextUtils.equals(status, "MSG_FAIL") ? View.VISIBLE : View.GONE);
            // Send way "1" shows the sent text and any other value shows the delivered one; the
            // fail text shows failed only for "2".
            binding.successText.setText(TextUtils.equals(messageInfo.getSendWay(), "1") ? R.string.msg_state_sent : R.string.msg_state_delivered);
            binding.failText.setText(TextUtils.equals(messageInfo.getSendWay(), "2") ? R.string.msg_state_failed : R.string.msg_state_not_sent);
            binding.failLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ClickGuard filters rapid repeat taps before a resend is asked for.
                    if (listener != null && !ClickGuard.isFastClick()) {
                        listener.onResend(chatMsg);
                    }
                }
            });
            binding.contentText.setText(messageInfo.getContent());
            // Own rows take the avatar from AccountManager, not from the message.
            ImageLoader2.loadAvatar(binding.headImage, AccountManager.getInstance().getHeadImage());
            bindGroup(chatMsg, binding.headImage, binding.timeLayout, binding.tipTitleView, binding.normalView);
            bindMenu(binding.contentText, chatMsg);
        } else {
            OtherMessageBinding binding = ((OtherMessageHolder) holder).binding;
            binding.nameText.setVisibility(View.GONE);
            binding.contentText.setText(messageInfo.getContent());
            // The sender's avatar is looked up through UserManager by the message's hkSend value.
            ImageLoader2.loadAvatar(binding.headImage, UserManager.getInstance().getUserInfo(messageInfo.getHkSend()).getHead());
            bindGroup(chatMsg, binding.headImage, binding.timeLayout, binding.tipTitleView, binding.normalView);
            bindMenu(binding.contentText, chatMsg);
        }
    }

    private static void bindGroup(ChatMsg chatMsg, View headImage, DetailInfoBinding timeLayout, View tipTitleView, View normalView) {
        // The group rule uses getType, which is separate from the show type that chose the layout.
        int type = chatMsg.getType();
        // INVISIBLE keeps the head's space for 4099, so the row stays aligned with the rows around
        // it; for example, type 4100 shows the head and time and hides the tip and normal views.
        headImage.setVisibility(type == 4099 ? View.INVISIBLE : View.VISIBLE);
        timeLayout.getRoot().setVisibility(type == 4100 ? View.VISIBLE : View.GONE);
        if (type == 4100) {
            timeLayout.timeText.setText(AppUtils2.formatTimeAutoShort(chatMsg.getMessageInfo().getTime(), true));
        }
        tipTitleView.setVisibility(type == 4099 ? View.VISIBLE : View.GONE);
        normalView.setVisibility(type == 4097 ? View.VISIBLE : View.GONE);
    }

    private void bindMenu(View contentView, final ChatMsg chatMsg) {
        contentView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onShowMenu(v, chatMsg);
                }
                // Returning true consumes the long press, even with no listener, so no click
                // follows it.
                return true;
            }
        });
    }
}
