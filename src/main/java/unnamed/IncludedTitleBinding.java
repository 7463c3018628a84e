/*
 * Holds five views of a bound layout, one image and four text views, as final fields filled once
 * by the constructor. Being abstract, it leaves the binding logic to a subclass.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the user card (person_info), included by the "me" tab.
 */
public abstract class IncludedTitleBinding extends ViewDataBinding {
  public final ImageView headImage;

  public final TextView portName;

  public final TextView shipName;

  public final TextView tenantName;

  public final TextView userName;

  public IncludedTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headImage, TextView portName, TextView shipName, TextView tenantName,
      TextView userName) {
    // The superclass is set up first; each final field is then assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.headImage = headImage;
    this.portName = portName;
    this.shipName = shipName;
    this.tenantName = tenantName;
    this.userName = userName;
  }
}
