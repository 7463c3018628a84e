/*
 * Lists group members with a check box each and reports every toggle to a listener. The checked
 * state lives on each OrgInfo item, not in the views, so a recycled row shows the right state when
 * it is bound again. Tapping the row forwards to the check box, which updates the item first and
 * then notifies the listener.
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
 * The removable members of a group on GroupDeleteActivity.
 */
public class OrgMemberAdapter extends RecyclerView.Adapter<OrgMemberAdapter.Holder> {

    public Context context;
    public List<OrgInfo> items = new ArrayList<>();

    public OrgMemberAdapter(Context context) {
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
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_member, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public OnMemberCheckListener listener;

    public void setListener(OnMemberCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final OrgInfo item = items.get(position);
        ImageLoader2.loadAvatar(holder.binding.avatarImage, item.getHeadImage());
        holder.binding.nameText.setText(SelectedAdapter.displayName(item));
        holder.binding.checkBox.setChecked(item.isCheck());
        holder.binding.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled itself when this runs, so the item receives the new
                // state.
                item.setCheck(holder.binding.checkBox.isChecked());
                if (listener != null) {
                    // The position is read at click time, so it reflects where the row is now
                    // rather than where it was when bound.
                    listener.onMemberCheck(holder.getAdapterPosition(), item, holder.binding.checkBox.isChecked());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A disabled box is left alone, so tapping the row cannot change that member;
                // performClick runs the same handler as a direct tap on the box.
                if (holder.binding.checkBox.isEnabled()) {
                    holder.binding.checkBox.performClick();
                }
            }
        });
    }

    public interface OnMemberCheckListener {
        void onMemberCheck(int index, OrgInfo member, boolean check);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ItemGroupMemberBinding binding;

        public Holder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
