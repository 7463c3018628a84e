/*
 * Abstract binding exposing one image view, set once by its constructor, plus a bind helper.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAvatarBinding extends ViewDataBinding {
    public final ImageView image;

    public ItemAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    /**
     * Binds the given root view; its layout tag names the binding.
     */
    public static ItemAvatarBinding bind(View root) {
        // The generic result is cast at this return, so a root bound to another binding class
        // throws ClassCastException.
        return DataBindingUtil.bind(root);
    }
}
