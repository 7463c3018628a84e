/*
 * Exposes the five title bar views as final fields; the subclass TitleHeadBinding passes them in
 * after mapping the inflated layout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the title bar (title_head), inflated by TitleBar.
 */
public abstract class TitleBarBinding extends ViewDataBinding {
  public final ImageView backButton;

  public final ImageView rightMenu;

  public final TextView rightText;

  public final TextView subTitleText;

  public final TextView titleText;

  /**
   * Parameter order is back, menu, right text, subtitle, title; TitleHeadBinding fills it from its
   * slots 1, 4, 5, 3 and 2 in that order.
   */
  public TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView rightMenu, TextView rightText, TextView subTitleText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.rightMenu = rightMenu;
    this.rightText = rightText;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }
}
