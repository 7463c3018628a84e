/*
 * Abstract binding for an image list item that exposes an ImageView and a title TextView. The
 * static inflate methods let the data binding framework build the concrete binding from one fixed
 * layout resource; the three-argument form uses the default binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemImageBinding extends ViewDataBinding {
    public final ImageView image;
    public final TextView title;

    public ItemImageBinding(Object obj, View view, int i, ImageView imageView, TextView textView) {
        super(obj, view, i);
        this.image = imageView;
        this.title = textView;
    }

    public static ItemImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object component) {
        // The framework picks the binding class generated for this layout, and the cast requires
        // that class to extend ItemImageBinding.
        return (ItemImageBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131427577, viewGroup, z, component);
    }
}
