/*
 * Abstract data-binding class for a received text message row in the chat list. A concrete
 * subclass maps the layout and passes in the views. The time row arrives as its own nested binding
 * (DetailInfoBinding) rather than as a plain view, so callers set its views through that object.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of a received text message row (item_receive_message); MessageListAdapter's
 * OtherMessageHolder holds one.
 */
public abstract class OtherMessageBinding extends ViewDataBinding {
  public final TextView contentText;

  public final ImageView headImage;

  public final TextView nameText;

  public final View normalView;

  public final DetailInfoBinding timeLayout;

  public final TextView tipTitleView;

  public OtherMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText, ImageView headImage, TextView nameText, View normalView,
      DetailInfoBinding timeLayout, TextView tipTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.headImage = headImage;
    this.nameText = nameText;
    this.normalView = normalView;
    this.timeLayout = timeLayout;
    this.tipTitleView = tipTitleView;
  }
}
