package unnamed;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of the chat's others' text or location row.
 */
public class OtherMessageHolder extends RecyclerView.ViewHolder {
    public final OtherMessageBinding binding;

    public OtherMessageHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }
}
