package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the splash screen (activity_splash): the included no-network panel.
 */
public abstract class IncludeBindingBase extends ViewDataBinding {
  public final NoNetBinding noNetBinding;

  public IncludeBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      NoNetBinding noNetBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noNetBinding = noNetBinding;
  }
}
