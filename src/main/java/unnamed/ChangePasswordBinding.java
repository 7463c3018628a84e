/*
 * Holds the change-password views: the phone text, the code and password fields, the SMS-sending
 * TimeCountView, the eye icon, the confirm button and the TitleBar; the constructor stores each
 * view in the field of the same name.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorvolia.haiqixin.view.TimeCountView;
import com.dorvolia.haiqixin.view.TitleBar;

/**
 * Views of the change-password screen (activity_change_password). The eye icon calls the
 * activity's onPwdChange from the layout.
 */
public abstract class ChangePasswordBinding extends ViewDataBinding {
  public final EditText codeEdit;

  public final TextView confirmButton;

  public final ImageView eyeIcon;

  public final EditText passwordEdit;

  public final TextView phoneText;

  public final TimeCountView sendSmsButton;

  public final TitleBar toolbar;

  /**
   * The views arrive in alphabetical order of their names; codeEdit and passwordEdit share a type,
   * as do confirmButton and phoneText, so a swapped argument still compiles.
   */
  public ChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText codeEdit, TextView confirmButton, ImageView eyeIcon, EditText passwordEdit,
      TextView phoneText, TimeCountView sendSmsButton, TitleBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEdit = codeEdit;
    this.confirmButton = confirmButton;
    this.eyeIcon = eyeIcon;
    this.passwordEdit = passwordEdit;
    this.phoneText = phoneText;
    this.sendSmsButton = sendSmsButton;
    this.toolbar = toolbar;
  }
}
