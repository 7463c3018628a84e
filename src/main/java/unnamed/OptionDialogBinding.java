/*
 * Abstract data-binding class that exposes the option dialog's two buttons as final fields; a
 * concrete subclass maps the layout and passes the views in, and callers attach click handlers to
 * them.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the option dialog (msg_delete_dialog) that DialogHelper.showOptionDialog shows.
 */
public abstract class OptionDialogBinding extends ViewDataBinding {
  public final TextView cancelButton;

  public final TextView confirmButton;

  public OptionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }
}
