/*
 * Shows group member search hits as rows with avatar, display name and a checkbox. setData
 * replaces the adapter's copy of the list and clear empties it. A tick writes the new state into
 * the OrgInfo itself and reports the row position, the person and the state to the listener;
 * tapping the row acts as tapping its box while the box is enabled.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.contact.response.OrgInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * People found by the group member search; a tick adds the person to the selection.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.Holder> {

    public Context context;
    /**
     * setData copies entries into this list, so later changes to the caller's list show only after
     * another setData; the OrgInfo objects are shared, so check flags written here are seen by the
     * caller.
     */
    public List<OrgInfo> items = new ArrayList<>();

    public SearchAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<OrgInfo> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_search_contact, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * May stay null; ticks then still update the OrgInfo flags.
     */
    public Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final OrgInfo item = items.get(position);
        ImageLoader2.loadAvatar(holder.binding.avatarImage, item.getHeadImage());
        holder.binding.nameText.setText(SelectedAdapter.displayName(item));
        // Members already in the group stay ticked and cannot be picked again.
        holder.binding.checkBox.setChecked(item.isCheck() || item.isGroupMember());
        holder.binding.checkBox.setEnabled(!item.isGroupMember());
        // A new listener is set on every bind, so a recycled row always reports the item it now
        // shows.
        holder.binding.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled when its click listener runs, so isChecked is the
                // new state.
                item.setCheck(holder.binding.checkBox.isChecked());
                if (listener != null) {
                    listener.onCheckChanged(holder.getAdapterPosition(), item, holder.binding.checkBox.isChecked());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.binding.checkBox.isEnabled()) {
                    // performClick toggles the box and runs its listener, so a row tap and a box
                    // tap take one path; disabled boxes ignore row taps.
                    holder.binding.checkBox.performClick();
                }
            }
        });
    }

    public interface Listener {
        /**
         * The first argument receives the adapter position, which is -1 if the row was removed
         * before the click.
         */
        void onCheckChanged(int deptId, OrgInfo info, boolean check);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ItemChatSearchContactBinding binding;

        public Holder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
