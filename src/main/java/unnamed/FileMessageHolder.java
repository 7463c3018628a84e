/*
 * Binds the row view once, when the holder is created, so a recycled row keeps its
 * FileMessageBinding for later use.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of the chat's others' voice row.
 */
public class FileMessageHolder extends RecyclerView.ViewHolder {
    public final FileMessageBinding binding;

    public FileMessageHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }
}
