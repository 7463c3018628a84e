/*
 * Holds an ImageView and a ZoomView of a data-bound layout in final fields; the constructor passes
 * the binding component, root view and field count up to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.dorvolia.base.view.ZoomView;

public abstract class ZoomImageBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final ZoomView zoomView;

    public ZoomImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView, ZoomView zoomView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.zoomView = zoomView;
    }
}
