/*
 * Base binding of the SMS input box. It holds the edit text and its two count views. inflate
 * builds the generated subclass for input_sms_layout through the default binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvolia.haiqixin.R;

/**
 * Views of the SMS input box (input_sms_layout).
 */
public abstract class EditBindingBase extends ViewDataBinding {
  public final EditText editText;

  public final TextView tvCount;

  public final TextView tvCountBottom;

  public EditBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, FrameLayout inputFrame, TextView tvCount, TextView tvCountBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.tvCount = tvCount;
    this.tvCountBottom = tvCountBottom;
  }

  public static EditBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, adding the view to root is left to the caller, though root still
    // supplies the layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.input_sms_layout, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
