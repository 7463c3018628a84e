/*
 * Data-binding holder for three text views, stored in argument order as agreeButton, cancelButton
 * and contentText, so the first text view passed to the constructor becomes the agree button.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding2 extends ViewDataBinding {
  public final TextView agreeButton;

  public final TextView cancelButton;

  public final TextView contentText;

  public HeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeButton = firstText;
    this.cancelButton = secondText;
    this.contentText = thirdText;
  }
}
