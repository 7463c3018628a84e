/*
 * Lists group members in a RecyclerView with data-bound rows. setData copies the given OrgInfo
 * entries and redraws the list. Each bind loads a circular avatar and sets the name from
 * SelectedAdapter.displayName. The row layout has a checkbox, which this adapter hides every time,
 * so the list only shows members and offers no selection.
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
 * The read-only member list of GroupMemberActivity.
 */
public class GroupMemberAdapter extends RecyclerView.Adapter<GroupMemberAdapter.Holder> {

    public Context context;
    public List<OrgInfo> items = new ArrayList<>();

    public GroupMemberAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list clears the rows instead of failing, which leaves an empty list.
     */
    public void setData(List<OrgInfo> list) {
        items.clear();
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

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        OrgInfo item = items.get(position);
        // The checkbox is hidden on every bind, so a recycled row never shows it.
        holder.binding.checkBox.setVisibility(View.GONE);
        ImageLoader2.loadAvatar(holder.binding.avatarImage, item.getHeadImage());
        holder.binding.nameText.setText(SelectedAdapter.displayName(item));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ItemGroupMemberBinding binding;

        public Holder(View itemView) {
            super(itemView);
            // The binding is made once per holder, and every later bind reuses the same view
            // references.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
