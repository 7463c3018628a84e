/*
 * Wraps one reminder row together with its binding, bound once per holder.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of the chat's group reminder row.
 */
public class NoticeMessageHolder extends RecyclerView.ViewHolder {
    public final DetailBinding binding;

    public NoticeMessageHolder(View itemView) {
        super(itemView);
        // bind needs the row to be inflated from a data-binding layout.
        binding = DataBindingUtil.bind(itemView);
    }
}
