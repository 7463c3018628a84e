/*
 * Shows the entries of one organisation level as department rows or person rows. The caller
 * replaces the whole list with setItems or empties it with reset, and each is followed by a full
 * refresh. The view type is the layout id itself, so onCreateViewHolder inflates it directly, and
 * the holder's generic binding is told apart by its class when a row is bound.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.contact.response.OrgInfo;
import com.dorvolia.haiqixin.contact.response.OrgPort;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of one level of the organisation tree: departments (empty show type) and people (show type
 * "1"). A tap hands the entry to the listener.
 */
public class OrgAdapter extends RecyclerView.Adapter<OrgAdapter.BindingHolder> {

    public Context context;
    public List<OrgInfo> items = new ArrayList<>();
    public ItemClickListener itemClickListener;

    public OrgAdapter(Context context) {
        this.context = context;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void reset() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setItems(List<OrgInfo> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // An empty or null show type picks the department layout; any other value, "1" or not,
        // picks the person layout.
        return TextUtils.isEmpty(items.get(position).getShowType()) ? R.layout.item_contact_depart : R.layout.item_contact_person;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        final OrgInfo item = items.get(position);
        // The binding class follows from the layout inflated for this view type, so these casts
        // match getItemViewType.
        if (holder.binding instanceof ItemContactDepartBinding) {
            ItemContactDepartBinding binding = (ItemContactDepartBinding) holder.binding;
            binding.nameText.setText(item.getName());
            binding.countText.setText(item.getCount());
        } else {
            ItemContactPersonBinding binding = (ItemContactPersonBinding) holder.binding;
            ImageLoader2.loadAvatar(binding.avatarImage, item.getHeadImage());
            binding.nameText.setText(item.getName());
            List<OrgPort> posts = item.getPostUserVoList();
            // Only the first post is shown, and a null or empty post list leaves the text blank.
            binding.postText.setText(posts == null || posts.isEmpty() ? "" : posts.get(0).getPostName());
        }
        // The listener is read at click time, so a listener set after binding still gets taps; the
        // captured item is the one bound here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface ItemClickListener {
        void onItemClick(OrgInfo item);
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;

        public BindingHolder(View itemView) {
            super(itemView);
            // DataBindingUtil.bind picks the binding class from the inflated layout.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
