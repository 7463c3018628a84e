/*
 * Lists the picked contacts, each row drawn ticked with avatar and name. A tap on the row or on
 * its box goes through the checkbox, records the new state on the OrgInfo and reports the entry
 * with the row's position to the listener. The owner keeps items in step through setData for a
 * whole list and remove for one entry, and each is followed by the matching RecyclerView
 * notification.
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
 * The picked people and departments on SelectedContactActivity; unticking one hands it to the listener.
 */
public class SelectedContactAdapter extends RecyclerView.Adapter<SelectedContactAdapter.Holder> {

    public Context context;
    /**
     * The adapter's own copy of the rows; setData refills it instead of keeping the caller's list.
     */
    public List<OrgInfo> items = new ArrayList<>();

    public SelectedContactAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<OrgInfo> list) {
        items.clear();
        // A null list leaves the adapter empty instead of failing.
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_selected_contact_sub, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public OnCheckListener listener;

    public void setListener(OnCheckListener listener) {
        this.listener = listener;
    }

    public void remove(OrgInfo info) {
        // Looks the entry up by OrgInfo equality and drops the first match only; an entry that is
        // not shown is ignored, so a second call for the same entry does nothing.
        int index = items.indexOf(info);
        if (index >= 0) {
            items.remove(index);
            notifyItemRemoved(index);
        }
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final OrgInfo item = items.get(position);
        ImageLoader2.loadAvatar(holder.binding.avatarImage, item.getHeadImage());
        holder.binding.nameText.setText(SelectedAdapter.displayName(item));
        // Every row here is a picked entry, so the box is set back to ticked whenever a recycled
        // holder is bound.
        holder.binding.checkBox.setChecked(true);
        holder.binding.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox has already toggled itself when this runs, so isChecked gives the
                // new state, which is false after an untick.
                item.setCheck(holder.binding.checkBox.isChecked());
                if (listener != null) {
                    // The position is read at click time, not captured at bind, so it follows
                    // moves; it can be NO_POSITION (-1) while the adapter has pending changes for
                    // this row.
                    listener.onCheck(holder.getAdapterPosition(), item);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwarding a row tap through performClick runs the same toggle and listener as a
                // direct tap on the box; a disabled box blocks both.
                if (holder.binding.checkBox.isEnabled()) {
                    holder.binding.checkBox.performClick();
                }
            }
        });
    }

    public interface OnCheckListener {
        void onCheck(int pos, OrgInfo info);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ItemChatSelectedContactSubBinding binding;

        public Holder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
