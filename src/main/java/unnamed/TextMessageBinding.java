/*
 * Holds the views of one sent image message row as final fields, so a holder reaches each view
 * without lookups. Being abstract, it gets them through its constructor from a subclass that maps
 * the inflated layout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of an own image message row (item_send_img_message); MessageListAdapter's
 * TextMessageHolder holds one.
 */
public abstract class TextMessageBinding extends ViewDataBinding {
  public final ImageView contentImage;

  public final LinearLayout failLayout;

  public final TextView failText;

  public final ImageView headImage;

  public final View normalView;

  public final View sendingView;

  public final LinearLayout successLayout;

  public final TextView successText;

  /**
   * A nested binding rather than a view, so the views of that part of the row are reached through
   * this binding's own fields.
   */
  public final DetailInfoBinding timeLayout;

  public final TextView tipTitleView;

  public TextMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView contentImage, LinearLayout failLayout, TextView failText, ImageView headImage,
      View normalView, View sendingView, LinearLayout successLayout, TextView successText,
      DetailInfoBinding timeLayout, TextView tipTitleView) {
    // The component and field count go to the base class first; every field below is set once here
    // and cannot change afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentImage = contentImage;
    this.failLayout = failLayout;
    this.failText = failText;
    this.headImage = headImage;
    this.normalView = normalView;
    this.sendingView = sendingView;
    this.successLayout = successLayout;
    this.successText = successText;
    this.timeLayout = timeLayout;
    this.tipTitleView = tipTitleView;
  }
}
