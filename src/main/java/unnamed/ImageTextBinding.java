/*
 * Abstract data-binding class exposing an icon ImageView and a title TextView, bound to an
 * existing root view of new_empty_layout through ViewDataBinding.bind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvolia.haiqixin.R;

public abstract class ImageTextBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final TextView titleText;

  public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  /**
   * Does not inflate anything; it binds the given root with the default binding component, so the
   * root must already carry this layout.
   */
  public static ImageTextBinding inflate(View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageTextBinding bind(View root, Object bindingComponent) {
    // The cast requires root to come from R.layout.new_empty_layout.
    return (ImageTextBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.new_empty_layout);
  }
}
