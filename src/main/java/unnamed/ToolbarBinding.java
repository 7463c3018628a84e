package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the group owner row (item_qunzhu), included by the member removal screen.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
  public final ImageView headImage;

  public final TextView nameText;

  public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headImage, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImage = headImage;
    this.nameText = nameText;
  }
}
