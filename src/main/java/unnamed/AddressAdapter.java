/*
 * Shows the OrgInfo entries of one level of the group address list in a RecyclerView and reports
 * taps to a Listener. setData and refresh replace the adapter's own list, and each bind draws the
 * avatar, name and check state and wires two click handlers. The check box writes its state back
 * into the OrgInfo item before telling the listener, so a tick survives rebinding and scrolling. A
 * row tap either asks the listener to open an entry whose show type is empty or forwards to the
 * check box.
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
 * One department level of the group address list: departments (empty show type) open on a tap, people
 * are ticked on a tap; both can be ticked with the check box.
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.Holder> {

    public Context context;
    /**
     * The adapter's own list; setData copies the entries in, so later changes to the caller's list
     * do not show until setData is called again.
     */
    public List<OrgInfo> items = new ArrayList<>();

    public AddressAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<OrgInfo> list) {
        // A null list leaves the adapter empty rather than failing.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_address, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Empties the list while the next department loads.
     */
    public void refresh() {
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
        holder.binding.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check box has already toggled itself when onClick runs, so isChecked is the
                // new state.
                item.setCheck(holder.binding.checkBox.isChecked());
                if (listener != null) {
                    // getAdapterPosition is read at click time, not at bind time, so it stays
                    // right after rows move; it goes in as the first argument, whatever Listener
                    // calls it.
                    listener.onCheckChanged(holder.getAdapterPosition(), item, holder.binding.checkBox.isChecked());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(item.getShowType())) {
                    if (listener != null) {
                        listener.onItemClick(holder.getAdapterPosition(), item);
                    }
                } else if (holder.binding.checkBox.isEnabled()) {
                    // performClick toggles the box and runs its click listener above, so a row tap
                    // ticks just as a box tap does; a disabled box (a current member) ignores row
                    // taps.
                    holder.binding.checkBox.performClick();
                }
            }
        });
    }

    public interface Listener {
        void onCheckChanged(int deptId, OrgInfo info, boolean check);

        void onItemClick(int position, OrgInfo info);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ItemGroupAddressBinding binding;

        public Holder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
