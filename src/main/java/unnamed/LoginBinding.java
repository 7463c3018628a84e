/*
 * Holds the login screen's views as final fields, set once by a concrete subclass through the
 * constructor. Being abstract, it carries no binding logic of its own.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the login screen (activity_login). The clear buttons, the password toggle and the
 * login button call the activity's onClearPhone, onClearPwd, onPwdChange and onLoginButtonClicked
 * from the layout.
 */
public abstract class LoginBinding extends ViewDataBinding {
  public final CheckBox agreeCheckBox;

  public final ImageView clearPhoneButton;

  public final ImageView clearPwdButton;

  public final TextView forgotPasswordView;

  public final TextView loginButton;

  public final EditText phoneEdit;

  public final EditText pwdEdit;

  public final ImageView pwdToggle;

  public final LinearLayout rootView;

  /**
   * Views are passed in alphabetical order of field name, agreeCheckBox first and rootView last.
   * _localFieldCount, the number of observed fields, goes straight to ViewDataBinding.
   */
  public LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreeCheckBox, ImageView clearPhoneButton, ImageView clearPwdButton,
      TextView forgotPasswordView, TextView loginButton, EditText phoneEdit, EditText pwdEdit,
      ImageView pwdToggle, LinearLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheckBox = agreeCheckBox;
    this.clearPhoneButton = clearPhoneButton;
    this.clearPwdButton = clearPwdButton;
    this.forgotPasswordView = forgotPasswordView;
    this.loginButton = loginButton;
    this.phoneEdit = phoneEdit;
    this.pwdEdit = pwdEdit;
    this.pwdToggle = pwdToggle;
    this.rootView = rootView;
  }
}
