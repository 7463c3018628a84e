/*
 * Abstract binding with ten final fields, among them separate normal, sending, fail and success
 * views and a nested DetailInfoBinding. The constructor assigns each field once, after the
 * superclass is set up, and a subclass supplies the binding logic.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of a sent text message row (item_send_message), with the included time header.
 */
public abstract class ItemBindingBase extends ViewDataBinding {
  public final TextView contentText;

  /**
   * Typed only as View, so callers can toggle visibility but not view-specific features without a
   * cast.
   */
  public final View normalView;

  public final View sendingView;

  public final ImageView headImage;

  public final LinearLayout failLayout;

  public final LinearLayout successLayout;

  /**
   * Holds the included layout's own binding, so its views are reached through this object rather
   * than directly.
   */
  public final DetailInfoBinding timeLayout;

  public final TextView failText;

  public final TextView successText;

  public final TextView tipTitleView;

  public ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText, View normalView, View sendingView, ImageView headImage,
      LinearLayout failLayout, LinearLayout successLayout, DetailInfoBinding timeLayout,
      TextView failText, TextView successText, TextView tipTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.normalView = normalView;
    this.sendingView = sendingView;
    this.headImage = headImage;
    this.failLayout = failLayout;
    this.successLayout = successLayout;
    this.timeLayout = timeLayout;
    this.failText = failText;
    this.successText = successText;
    this.tipTitleView = tipTitleView;
  }
}
