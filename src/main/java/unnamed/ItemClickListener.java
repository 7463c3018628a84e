package unnamed;

import android.view.View;

/**
 * Click on one item of a RecyclerItemAdapter.
 */
public interface ItemClickListener<T> {
    void onItemClick(View view, int position, T data);
}
