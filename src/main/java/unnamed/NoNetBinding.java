/*
 * Holds three views of the no-network panel as final fields: an action button, the panel layout
 * itself and a retry button.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the splash screen's no-network panel (splash_no_net), included by activity_splash.
 */
public abstract class NoNetBinding extends ViewDataBinding {
  public final TextView actionButton;

  public final LinearLayout noNetLayout;

  public final TextView retryButton;

  public NoNetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionButton, LinearLayout noNetLayout, TextView retryButton) {
    // The three views are stored as given; none is looked up here.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.noNetLayout = noNetLayout;
    this.retryButton = retryButton;
  }
}
