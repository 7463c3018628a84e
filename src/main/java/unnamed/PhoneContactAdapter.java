/*
 * Shows phone contacts in a RecyclerView, one row per entry with an avatar and a display name.
 * replaceItems swaps in a new list and redraws everything, while updatePerson patches the rows
 * whose id matches a PersonInfo and redraws only those. A row click opens that person's info page,
 * then publishes the id through the PhoneViewModel's selectedId.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.contact.response.PhoneContactInfo;
import com.dorvolia.haiqixin.notice.response.PersonInfo;

import java.util.ArrayList;
import java.util.List;

public class PhoneContactAdapter extends RecyclerView.Adapter<ViewHolderWithBinding> {

    public List<PhoneContactInfo> items = new ArrayList<>();
    public Context context;
    public PhoneViewModel listener;
    public PhoneContactAdapter(Context context, PhoneViewModel listener) {
        this.context = context;
        this.listener = listener;
    }

    public void replaceItems(List<PhoneContactInfo> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void updatePerson(PersonInfo info) {
        // Every matching row is updated, not only the first; TextUtils.equals also matches when
        // both ids are null.
        for (int i = 0; i < items.size(); i++) {
            PhoneContactInfo friend = items.get(i);
            if (TextUtils.equals(friend.getId(), info.getId())) {
                friend.setFriendName(info.getUserName());
                friend.setFriendNickName(info.getFriendNickName());
                friend.setHeadImage(info.getHeadImage());
                friend.setFriendHeadImage(info.getFriendHeadImage());
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public ViewHolderWithBinding onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderWithBinding(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_phone_contact_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolderWithBinding holder, int position) {
        PhoneContactInfo person = items.get(position);
        // The friend head image is used when it is non-empty, otherwise the contact's own head
        // image is loaded; the title below picks the nickname over the name in the same way.
        ImageLoader2.load(holder.binding.avatar,
                TextUtils.isEmpty(person.getFriendHeadImage()) ? person.getHeadImage() : person.getFriendHeadImage());
        holder.binding.title.setText(TextUtils.isEmpty(person.getFriendNickName()) ? person.getFriendName() : person.getFriendNickName());
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context given to the constructor must be an Activity, or this cast throws
                // when a row is clicked.
                ContactManager.getInstance().openPersonInfo((Activity) getContext(PhoneContactAdapter.this), person.getId());
                getListener(PhoneContactAdapter.this).selectedId.setValue(person.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Static accessors through which the click listener reads the adapter's context and listener.
     */
    public static Context getContext(PhoneContactAdapter phoneContactAdapter) {
        return phoneContactAdapter.context;
    }

    public static PhoneViewModel getListener(PhoneContactAdapter phoneContactAdapter) {
        return phoneContactAdapter.listener;
    }
}
