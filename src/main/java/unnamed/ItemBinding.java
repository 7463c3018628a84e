/*
 * Abstract binding holding an avatar image and two text views; bind turns a root view of the
 * add_out_contact_apply layout into this type.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvolia.haiqixin.R;

/**
 * Views of the outside-contact row (add_out_contact_apply): avatar, name and company.
 */
public abstract class ItemBinding extends ViewDataBinding {
  public final ImageView avatar;

  public final TextView subtitle;

  public final TextView title;

  public ItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatar,
      TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.subtitle = subtitle;
    this.title = title;
  }

  public static ItemBinding bind(View view) {
    // The layout id is passed explicitly, and the cast throws ClassCastException if a different
    // binding comes back for it.
    return (ItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.add_out_contact_apply);
  }
}
