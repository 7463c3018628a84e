/*
 * Wraps a row view and binds it once, in the constructor, with DataBindingUtil; the resulting
 * ProfileBinding stays available for filling the row.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of the chat's own voice row.
 */
public class AudioMessageHolder extends RecyclerView.ViewHolder {
    public final ProfileBinding binding;

    public AudioMessageHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }
}
