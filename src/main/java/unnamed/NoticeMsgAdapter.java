/*
 * Shows ChatMsg items in a RecyclerView using two card layouts. Messages whose action is "6"
 * become notice cards and all others become news cards. getItemViewType and onCreateViewHolder
 * share viewTypeNotice and viewTypeNews to pick the layout, and onBindViewHolder branches on the
 * holder class that results. Binding parses the message content as JSON through GsonManager into
 * NoticeInfo or NewsInfo, colors the card with fallback palette values, and shows the time row
 * only for message type 2. Single messages are appended at the end, while batches are inserted at
 * the front.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.dao.entitiy.MessageInfo;
import com.dorvolia.haiqixin.dao.entitiy.UserInfo;
import com.dorvolia.haiqixin.notice.bean.ChatMsg;
import com.dorvolia.haiqixin.notice.bean.NewsInfo;
import com.dorvolia.haiqixin.notice.bean.NoticeInfo;
import com.dorvolia.haiqixin.sdk.android.GsonManager;

import java.util.ArrayList;
import java.util.List;

public class NoticeMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list owned by the adapter; every mutation below is followed by the matching notify
     * call so positions stay in sync.
     */
    public List<ChatMsg> messages = new ArrayList<>();
    public Context context;

    public int viewTypeNotice = 1;
    public int viewTypeNews = 2;

    public NoticeMsgAdapter(Context context) {
        this.context = context;
    }


    public void addMessage(ChatMsg message) {
        messages.add(message);
        // The new item is the last index, e.g. a list grown to 5 notifies position 4.
        notifyItemInserted(messages.size() - 1);
    }

    public void addMessages(List<ChatMsg> messagesNew) {
        // Inserting at index 0 shifts existing items down, e.g. 3 new items into a list of 10
        // notify positions 0–2 and the list becomes 13.
        messages.addAll(0, messagesNew);
        notifyItemRangeInserted(0, messagesNew.size());
    }
    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        ChatMsg message = messages.get(position);
        // TextUtils.equals accepts a null action, which is not "6", so such messages fall through
        // to the news type.
        if (TextUtils.equals("6", message.getMessageInfo().getAction())) {
            return viewTypeNotice;
        }

        return viewTypeNews;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ChatMsg message = messages.get(position);
        MessageInfo messageInfo = message.getMessageInfo();
        // The holder class follows the view type chosen in onCreateViewHolder, so this check
        // mirrors getItemViewType.
        if (viewHolder instanceof NoticeViewHolder) {
            NoticeViewHolder holder = (NoticeViewHolder) viewHolder;
            UserInfo userInfo = UserManager.getInstance().getUserInfo(messageInfo.getHk_send());
            ImageLoader2.loadAvatar(holder.avatarView, userInfo.getHead());
            NoticeInfo noticeInfo = GsonManager.getInstance().convert(messageInfo.getContent(), NoticeInfo.class);
            ImageLoader2.loadImage(holder.iconView, noticeInfo.getIcon());
            String bgColor = noticeInfo.getBgColor();
            String fontColor = noticeInfo.getFontColor();
            // Any color string without a leading "#" is replaced by the notice default rather than
            // parsed, e.g. "FFF9F1" becomes the fallback.
            if (!bgColor.startsWith("#")) {
                bgColor = "#FFF9F1";
            }
            if (!fontColor.startsWith("#")) {
                fontColor = "#D86F29";
            }

            // Card background uses the chosen fill color with a white outline.
            Drawable drawable = ShapeFactory.roundRect(context, bgColor, "#ffffff", 1, 9);
            holder.containerView.setBackground(drawable);
            holder.titleView.setTextColor(Color.parseColor(fontColor));
            holder.titleView.setText(noticeInfo.getTitle());
            holder.contentView.setText(noticeInfo.getContent());
            // A blank button name hides the button with GONE so it takes no layout space.
            if (!TextUtils.isEmpty(noticeInfo.getButtonName())) {
                holder.buttonView.setText(noticeInfo.getButtonName());
                holder.buttonView.setTextColor(Color.parseColor(fontColor));
                holder.buttonView.setVisibility(View.VISIBLE);
            } else {
                holder.buttonView.setVisibility(View.GONE);
            }
            // The button outline uses the same font color as its text, and it is rebuilt on every
            // bind even when hidden.
            drawable = ShapeFactory.roundRect(context, "#ffffff", fontColor, 1, 9);
            holder.buttonView.setBackground(drawable);
            // Only type 2 messages show the formatted time row; others collapse it.
            if (message.getType() == 2) {
                holder.timeContainer.setVisibility(View.VISIBLE);
                holder.timeView.setText(AppUtils2.formatTimeAutoShort(messageInfo.getTime(), true));
            } else {
                holder.timeContainer.setVisibility(View.GONE);
            }

            // A fresh listener is set on each bind, so a recycled holder never keeps the route of
            // a previously bound message.
            holder.buttonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty or missing route makes the click do nothing.
                    if (!TextUtils.isEmpty(noticeInfo.getButtonRoute())) {
                        ContactManager.getInstance().openRoute(noticeInfo.getButtonRoute());
                    }
                }
            });
        } else {
            ItemViewHolder2 holder = (ItemViewHolder2) viewHolder;
            UserInfo userInfo = UserManager.getInstance().getUserInfo(messageInfo.getHk_send());
            ImageLoader2.loadAvatar(holder.avatarView, userInfo.getHead());
            Logger.d("NoticeMsgAdapter", messageInfo.getContent());
            NewsInfo newsInfo = GsonManager.getInstance().convert(messageInfo.getContent(), NewsInfo.class);
            ImageLoader2.loadImage(holder.badgeView, newsInfo.getIcon());
            String bgColor = newsInfo.getBgColor();
            String fontColor = newsInfo.getFontColor();
            // The news cards fall back to their own blue palette when colors lack "#".
            if (!bgColor.startsWith("#")) {
                bgColor = "#F1F5FF";
            }
            if (!fontColor.startsWith("#")) {
                fontColor = "#3359D3";
            }
            Drawable drawable = ShapeFactory.roundRect(context, bgColor, "#ffffff", 1, 9);
            holder.containerView.setBackground(drawable);
            holder.titleView.setTextColor(Color.parseColor(fontColor));
            holder.titleView.setText(newsInfo.getTitle());
            // Each format string takes one argument; note that the time row is filled from the
            // content field of NewsInfo.
            holder.countView.setText(String.format(context.getString(R.string.notice_location), newsInfo.getLocationName()));
            holder.timeView.setText(String.format(context.getString(R.string.notice_time), newsInfo.getContent()));
            holder.subtitleView.setText(String.format(context.getString(R.string.notice_address), newsInfo.getLocation()));
            if (message.getType() == 2) {
                holder.footerView.setVisibility(View.VISIBLE);
                holder.statusView.setText(AppUtils2.formatTimeAutoShort(messageInfo.getTime(), true));
            } else {
                holder.footerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than viewTypeNotice gets the news layout.
        if (viewType == viewTypeNotice) {
            return new NoticeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .notice_item_from, parent, false));
        } else {
            return new ItemViewHolder2(LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .item_news, parent, false));
        }
    }


}
