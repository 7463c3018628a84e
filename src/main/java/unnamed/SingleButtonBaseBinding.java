/*
 * Holds the panel's one button as a final field that a subclass sets from the inflated layout
 * through the constructor; the other arguments go on to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the "no result, send an SMS" panel (empty_search_sms).
 */
public abstract class SingleButtonBaseBinding extends ViewDataBinding {
  public final MaterialButton sendSmsButton;

  public SingleButtonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton sendSmsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sendSmsButton = sendSmsButton;
  }
}
