/*
 * Wraps one inflated row view and binds it at construction, so callers read views from binding
 * instead of calling findViewById.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of the chat's own image row.
 */
public class TextMessageHolder extends RecyclerView.ViewHolder {
    public final TextMessageBinding binding;

    public TextMessageHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }
}
