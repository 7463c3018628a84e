/*
 * Shows OutInfo entries in a RecyclerView with avatar, user name and tenant name. Tapping a row
 * builds a RoomInfo for a chat with that person and posts it in a ChatEvent on the default
 * EventBus. It then records a UserInfo in UserManager and the user DAO, and opens the chat screen.
 * Items are only ever added, through appendItems.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.contact.response.OutInfo;
import com.dorvolia.haiqixin.dao.entitiy.RoomInfo;
import com.dorvolia.haiqixin.dao.entitiy.UserInfo;
import com.dorvolia.haiqixin.notice.event.ChatEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OutInfoAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    public Context context;
    public List<OutInfo> items = new ArrayList<>();

    public OutInfoAdapter(Context context) {
        this.context = context;
    }

    public void appendItems(List<OutInfo> items) {
        this.items.addAll(items);
        // The start index is computed after addAll, so it equals the old size. For example, 5
        // existing items plus 3 new ones give size 8, start 5 and count 3. The parameter shadows
        // the field.
        notifyItemRangeInserted(this.items.size() - items.size(), items.size());
    }

    @Override
    public void onBindViewHolder(ItemViewHolder vh, int position) {
        final OutInfo outInfo = items.get(position);
        ImageLoader2.load(vh.avatarImage, outInfo.getHeadImage());

        vh.titleText.setText(outInfo.getUserName());
        vh.subtitleText.setText(outInfo.getTenantName());

        // The listener captures the OutInfo bound at this position, and a later rebind of the
        // holder replaces it. The event is posted before the user is stored and the chat is
        // opened.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoomInfo roomInfo = new RoomInfo();
                roomInfo.setRoomId(outInfo.getId());
                roomInfo.setUserId(AccountManager.getInstance().getUserId());
                roomInfo.setTime(System.currentTimeMillis());
                roomInfo.setName(outInfo.getUserName());
                roomInfo.setImage(outInfo.getHeadImage());
                roomInfo.setCount(0);
                roomInfo.setType("2");
                ChatEvent chatEvent = new ChatEvent();
                chatEvent.setRoomInfo(roomInfo);
                EventBus.getDefault().post(chatEvent);
                UserInfo userInfo = new UserInfo();
                userInfo.setHead(outInfo.getHeadImage());
                userInfo.setUId(outInfo.getId());
                userInfo.setName(outInfo.getUserName());
                userInfo.setIsExtra("0");
                UserManager.getInstance().putUser(userInfo);
                DaoManager.getInstance().getUserDao().save(userInfo);
                AppNavigator.getInstance().openChat(context, roomInfo);
            }
        });
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes parent so the layout params resolve, but attachToRoot is false because
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131427397, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
