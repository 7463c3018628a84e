/*
 * Binds each list item through holders built by a HolderFactory, which also picks the view type
 * from the item and its position. setHolderFactory must be called before the list lays out, since
 * onCreateViewHolder and getItemViewType both use the factory.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter over a list whose holders come from a HolderFactory; a click reports the item.
 */
public class RecyclerItemAdapter<T> extends RecyclerView.Adapter<RecyclerItemHolder<T>> {

    public List<T> items;
    public ItemClickListener<T> listener;
    public HolderFactory<T> holderFactory;

    public RecyclerItemAdapter(List<T> items, ItemClickListener<T> listener) {
        this.items = items;
        this.listener = listener;
    }

    public void setHolderFactory(HolderFactory<T> holderFactory) {
        this.holderFactory = holderFactory;
    }

    @Override
    public RecyclerItemHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        return holderFactory.createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerItemHolder<T> holder, int position) {
        final T data = items.get(position);
        holder.bindData(data);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The item is the one captured at bind time, while getAdapterPosition gives
                    // the holder's current position, which shifts after inserts or removals and is
                    // -1 once the holder has been removed.
                    listener.onItemClick(v, holder.getAdapterPosition(), data);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return holderFactory.getViewType(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty; the other methods are only asked about positions below this
        // count.
        return items == null ? 0 : items.size();
    }
}
