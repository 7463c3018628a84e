/*
 * Holds the cancel and confirm TextViews of dialog_logout; unlike CommonDialogBinding, it has no
 * message view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the log-out confirmation dialog (dialog_logout).
 */
public abstract class ConfirmDialogBinding extends ViewDataBinding {
  public final TextView cancelButton;

  public final TextView confirmButton;

  /**
   * Both arguments are TextViews: cancel first, then confirm.
   */
  public ConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }
}
