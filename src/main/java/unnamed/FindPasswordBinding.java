package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.dorvolia.haiqixin.view.TimeCountView;

/**
 * Views of the find-password screen (activity_find_password). The clear buttons and the next
 * button call the activity's onClearPhone, onClearCode and onResetButtonClicked from the layout.
 */
public abstract class FindPasswordBinding extends ViewDataBinding {
  public final ImageView clearCodeButton;

  public final ImageView clearPhoneButton;

  public final EditText codeEdit;

  public final EditText phoneEdit;

  public final TimeCountView getCodeButton;

  public FindPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clearCodeButton, ImageView clearPhoneButton, EditText codeEdit, EditText phoneEdit,
      TimeCountView getCodeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearCodeButton = clearCodeButton;
    this.clearPhoneButton = clearPhoneButton;
    this.codeEdit = codeEdit;
    this.phoneEdit = phoneEdit;
    this.getCodeButton = getCodeButton;
  }
}
