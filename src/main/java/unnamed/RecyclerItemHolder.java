package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder that inflates its own layout and finds its views once.
 */
public abstract class RecyclerItemHolder<T> extends RecyclerView.ViewHolder {

    public RecyclerItemHolder(ViewGroup parent, @LayoutRes int layoutId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        findViews();
    }

    public abstract void findViews();

    public abstract void bindData(T data);
}
