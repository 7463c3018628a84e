/*
 * Shows people found by phone number in one of two modes, chosen by whether a listener is set.
 * Without a listener, each row offers an add button that opens the reason screen through the
 * router. With a listener, rows carry check boxes whose state is kept on each OutInfo item and
 * reported to the listener. addData appends a page and setData replaces the list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.contact.response.OutInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * People found by phone number on the add-external-contact screen. "Add" opens the reason screen
 * with the person's id as "extra_group"; someone already my contact shows "added".
 */
public class OutContactAdapter extends RecyclerView.Adapter<OutContactAdapter.Holder> {

    public Context context;
    public List<OutInfo> items = new ArrayList<>();
    /**
     * Set by the group picker (GroupOutContactActivity): rows then carry a check box instead of "Add".
     */
    public Listener listener;

    public OutContactAdapter(Context context) {
        this.context = context;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Appends a further page.
     */
    public void addData(List<OutInfo> list) {
        items.addAll(list);
        // The new rows start at the old size: with 10 rows and a page of 5, positions 10 to 14 are
        // announced as inserted.
        notifyItemRangeInserted(items.size() - list.size(), list.size());
    }

    public void setData(List<OutInfo> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id doubles as the view type, so every row switches layout together when a
        // listener is set.
        return listener != null ? R.layout.item_group_out : R.layout.item_add_out_contact;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final OutInfo info = items.get(position);
        // A holder has exactly one of its two bindings, so a non-null group binding marks the
        // check-box layout.
        if (holder.groupBinding != null) {
            ImageLoader2.loadAvatar(holder.groupBinding.avatarImage, info.getHeadImage());
            holder.groupBinding.nameText.setText(info.getUserName());
            holder.groupBinding.checkBox.setChecked(info.isCheck());
            holder.groupBinding.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    info.setCheck(holder.groupBinding.checkBox.isChecked());
                    // This branch is reached only when getItemViewType chose the group layout,
                    // which it does only while a listener is set.
                    listener.onItemChecked(holder.getAdapterPosition(), info, info.isCheck());
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap anywhere on the row toggles the box through its own handler, so both
                    // paths update the item and the listener.
                    holder.groupBinding.checkBox.performClick();
                }
            });
            // Returning skips the add-button code, because that binding is null in this mode.
            return;
        }
        ImageLoader2.loadAvatar(holder.binding.avatarImage, info.getHeadImage());
        holder.binding.nameText.setText(info.getUserName());
        holder.binding.tenantText.setText(info.getTenantName());
        // A person who is already a contact gets the added text and a disabled button, so a second
        // request cannot be started.
        holder.binding.addButton.setText(info.isFriendFlag() ? R.string.contact_added : R.string.contact_add);
        holder.binding.addButton.setEnabled(!info.isFriendFlag());
        holder.binding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The person's id is passed under the key "extra_group", and navigation uses this
                // adapter's context.
                ARouter.getInstance().build("/hknative/contact/addOutContactReason")
                        .withString("extra_group", info.getId())
                        .navigation(context);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface Listener {
        void onItemChecked(int position, OutInfo info, boolean checked);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ItemAddOutContactBinding binding;
        public ItemGroupOutBinding groupBinding;

        public Holder(View itemView) {
            super(itemView);
            // The binding class returned matches the inflated layout, which is how the two modes
            // are told apart.
            ViewDataBinding bound = DataBindingUtil.bind(itemView);
            if (bound instanceof ItemGroupOutBinding) {
                groupBinding = (ItemGroupOutBinding) bound;
            } else {
                binding = (ItemAddOutContactBinding) bound;
            }
        }
    }
}
