/*
 * Holds search results as SearchSmsInfo rows that show phone and avatar. The owner fills them
 * through clear, setItems, addItem or updateItem, and a tap on a row passes that row's entry to
 * the listener.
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
import com.dorvolia.haiqixin.sms.response.SearchSmsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the SMS contact search: a number found on the server, a typed number or a local SMS
 * room. A tap hands the row to the listener.
 */
public class SmsSearchAdapter extends RecyclerView.Adapter<SmsSearchAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(SearchSmsInfo item);
    }

    public Context context;
    public List<SearchSmsInfo> items = new ArrayList<>();
    public OnItemClickListener listener;

    public SmsSearchAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setItems(List<SearchSmsInfo> list) {
        // The rows are copied from the given list, which must not be null.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void addItem(SearchSmsInfo item) {
        items.add(item);
        // Notifies only the new last slot, so existing rows keep their views.
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Replaces the row that shows the same number.
     */
    public void updateItem(SearchSmsInfo item) {
        // The loop does not stop at the first hit, so every row with that number is replaced; two
        // null numbers count as equal, and a number with no match adds nothing.
        for (int i = 0; i < items.size(); i++) {
            if (TextUtils.equals(items.get(i).getPhone(), item.getPhone())) {
                items.set(i, item);
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_sms, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final SearchSmsInfo item = items.get(position);
        holder.binding.phoneText.setText(item.getPhone());
        ImageLoader2.loadAvatar(holder.binding.headImage, item.getHeadImage());
        // The listener field is read at click time, so a listener set after binding still gets the
        // tap; the item passed is the one bound here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ItemSearchSmsBinding binding;

        public Holder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
