package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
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

    public OutContactAdapter(Context context) {
        this.context = context;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setData(List<OutInfo> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_out_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final OutInfo info = items.get(position);
        ImageLoader2.loadAvatar(holder.binding.avatarImage, info.getHeadImage());
        holder.binding.nameText.setText(info.getUserName());
        holder.binding.tenantText.setText(info.getTenantName());
        holder.binding.addButton.setText(info.isFriendFlag() ? R.string.contact_added : R.string.contact_add);
        holder.binding.addButton.setEnabled(!info.isFriendFlag());
        holder.binding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    public static class Holder extends RecyclerView.ViewHolder {
        public ItemAddOutContactBinding binding;

        public Holder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
