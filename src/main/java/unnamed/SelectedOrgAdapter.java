/*
 * Shows the picked entries as read-only rows of avatar and name. The owner pushes a fresh list
 * through setData and binding only draws; no taps are handled here, so dropping an entry means
 * calling setData again with the new list.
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
 * Horizontal chips of the picked people and departments on LaunchGroupActivity.
 */
public class SelectedOrgAdapter extends RecyclerView.Adapter<SelectedOrgAdapter.Holder> {

    public Context context;
    public List<OrgInfo> items = new ArrayList<>();

    public SelectedOrgAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<OrgInfo> list) {
        items.clear();
        // A null list empties the rows; the given list is copied, so later changes to it show only
        // after another setData.
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_selected_contact, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        OrgInfo item = items.get(position);
        ImageLoader2.loadAvatar(holder.binding.avatarImage, item.getHeadImage());
        // The name comes from the same SelectedAdapter.displayName helper the other picked-contact
        // list uses, so both lists show an entry alike.
        holder.binding.nameText.setText(SelectedAdapter.displayName(item));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ItemChatSelectedContactBinding binding;

        public Holder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
