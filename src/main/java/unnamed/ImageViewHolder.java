/*
 * RecyclerView holder that binds the avatar item layout once, when the holder is created, and
 * keeps its image view for direct access.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageViewHolder extends RecyclerView.ViewHolder {
    public ItemAvatarBinding binding;
    public ImageView imageView;

    public ImageViewHolder(View itemView) {
        super(itemView);
        binding = ItemAvatarBinding.bind(itemView);
        imageView = binding.image;
    }
}
