package unnamed;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of the chat's own text or location row.
 */
public class SelfMessageHolder extends RecyclerView.ViewHolder {
    public final ItemBindingBase binding;

    public SelfMessageHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }
}
