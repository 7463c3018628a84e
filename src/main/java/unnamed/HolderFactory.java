package unnamed;

import android.view.ViewGroup;

/**
 * Creates the holders of a RecyclerItemAdapter and tells the view type of each item.
 */
public interface HolderFactory<T> {
    RecyclerItemHolder createHolder(ViewGroup parent, int viewType);

    int getViewType(T data, int position);
}
