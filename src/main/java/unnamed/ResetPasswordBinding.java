package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the set-new-password screen (activity_reset_password). The set button calls the
 * activity's onSetButtonClicked from the layout.
 */
public abstract class ResetPasswordBinding extends ViewDataBinding {
  public final TextView phoneText;

  public final EditText pwdEdit;

  public final CompoundButton pwdToggle;

  public ResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView phoneText, EditText pwdEdit, CompoundButton pwdToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneText = phoneText;
    this.pwdEdit = pwdEdit;
    this.pwdToggle = pwdToggle;
  }
}
