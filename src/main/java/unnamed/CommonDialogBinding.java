/*
 * Holds the cancel and confirm TextViews and the message TextView of dialog_common; the
 * constructor stores each in the field of the same name.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the common confirm dialog (dialog_common).
 */
public abstract class CommonDialogBinding extends ViewDataBinding {
  public final TextView cancelButton;

  public final TextView confirmButton;

  public final TextView contentView;

  /**
   * All three arguments are TextViews, so their order alone decides which view lands in which
   * field.
   */
  public CommonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, TextView confirmButton, TextView contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.contentView = contentView;
  }
}
