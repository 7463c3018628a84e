/*
 * Row holder that binds its item view once at creation and keeps the ImageMessageBinding for later
 * binds to reuse.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of the chat's others' image row.
 */
public class ImageMessageHolder extends RecyclerView.ViewHolder {
    public final ImageMessageBinding binding;

    public ImageMessageHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }
}
