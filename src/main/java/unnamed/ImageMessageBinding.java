/*
 * Abstract data-binding holder for an image message row. It holds the sender's head image and
 * name, the picture inside a FrameLayout, a tip title, a bare normalView and a nested binding for
 * the time area, all fixed at construction.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of a received image message row (item_receive_img_message); MessageListAdapter's
 * ImageMessageHolder holds one.
 */
public abstract class ImageMessageBinding extends ViewDataBinding {
  public final ImageView contentImage;

  public final ImageView headImage;

  public final FrameLayout imageLayout;

  public final TextView nameText;

  /**
   * This is a plain View, so only general View properties such as visibility can be set through
   * it.
   */
  public final View normalView;

  /**
   * This is a nested binding, not a view; the views of the included layout are reached through its
   * own fields.
   */
  public final DetailInfoBinding timeLayout;

  public final TextView tipTitleView;

  public ImageMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView contentImage, ImageView headImage, FrameLayout imageLayout, TextView nameText,
      View normalView, DetailInfoBinding timeLayout, TextView tipTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentImage = contentImage;
    this.headImage = headImage;
    this.imageLayout = imageLayout;
    this.nameText = nameText;
    this.normalView = normalView;
    this.timeLayout = timeLayout;
    this.tipTitleView = tipTitleView;
  }
}
