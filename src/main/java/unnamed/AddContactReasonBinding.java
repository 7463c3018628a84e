package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.dorvolia.haiqixin.view.TitleBar;

/**
 * Views of the contact-request screen (activity_add_reason): the title bar and the reason input.
 */
public abstract class AddContactReasonBinding extends ViewDataBinding {
  public final EditText reasonInput;

  public final TitleBar titleBar;

  public AddContactReasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText reasonInput, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reasonInput = reasonInput;
    this.titleBar = titleBar;
  }
}
