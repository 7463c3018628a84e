/*
 * Shows incoming contact requests in a RecyclerView and routes taps on "agree" to an
 * OnAgreeListener. setData replaces the whole list, and updateItem redraws the one row holding a
 * given object. A row counts as handled only when its handle flag equals "1"; the button then
 * shows the added label and is disabled.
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
import com.dorvolia.haiqixin.contact.response.NewContactInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests from others to become my external contact. A request not yet handled (handle flag other
 * than "1") offers "agree", which goes to the listener.
 */
public class NewContactAdapter extends RecyclerView.Adapter<NewContactAdapter.Holder> {

    public Context context;
    /**
     * Owned by the adapter. setData copies into it, so later changes to the caller's list do not
     * show.
     */
    public List<NewContactInfo> items = new ArrayList<>();
    public OnAgreeListener listener;

    public NewContactAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnAgreeListener listener) {
        this.listener = listener;
    }

    public void setData(List<NewContactInfo> list) {
        items.clear();
        // A null list throws here, after the old items have already been cleared.
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void updateItem(NewContactInfo info) {
        // indexOf matches through NewContactInfo.equals, so the row is found only if an equal
        // object is in the list; otherwise nothing redraws.
        int position = items.indexOf(info);
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.add_new_contact_apply, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final NewContactInfo info = items.get(position);
        ImageLoader2.loadAvatar(holder.binding.avatarImage, info.getHeadImage());
        holder.binding.nameText.setText(info.getFromUserName());
        holder.binding.remarkText.setText(info.getRemarks());
        // TextUtils.equals accepts null, so a missing flag counts as not handled. For example, "1"
        // gives the disabled added label, while "0" or null gives an enabled agree button.
        boolean handled = TextUtils.equals("1", info.getHandleFlag());
        holder.binding.agreeButton.setText(handled ? R.string.contact_added : R.string.contact_agree);
        holder.binding.agreeButton.setEnabled(!handled);
        // Set on every bind because holders are recycled. info is captured per bind, and listener
        // is read at click time, so a listener set later still receives taps.
        holder.binding.agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAgree(info);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnAgreeListener {
        void onAgree(NewContactInfo info);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public AddNewContactApplyBinding binding;

        public Holder(View itemView) {
            super(itemView);
            // bind works only on a view inflated from a data-binding layout; here that is
            // add_new_contact_apply from onCreateViewHolder.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
