/*
 * RecyclerView view holder that creates its data binding from the item view once, at construction,
 * and keeps it in binding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

public class ViewHolderWithBinding extends RecyclerView.ViewHolder {
    public ItemBinding binding;

    public ViewHolderWithBinding(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }
}
