/*
 * Exposes the network tip banner's clear button, setting button and text as final fields. A static
 * inflate builds the banner through the default binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvolia.haiqixin.R;

/**
 * Views of the network tip banner (no_net_layout), inflated by NetTipLayout.
 */
public abstract class NetTipLayoutBinding extends ViewDataBinding {
  public final ImageView clearButton;

  public final ImageView settingButton;

  public final TextView textView;

  public NetTipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clearButton, ImageView settingButton, TextView textView) {
    // The views arrive already cast from the bindings array of the concrete subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.settingButton = settingButton;
    this.textView = textView;
  }

  /**
   * Inflates layout/no_net_layout with the default binding component.
   */
  public static NetTipLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the caller adds the root to a parent itself. The parent is still
    // used for layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.no_net_layout, parent, attachToParent,
        DataBindingUtil.getDefaultComponent());
  }
}
