/*
 * Holds the views of the image grid screen as a data binding and exposes them as final fields set
 * once by the constructor, after the binding component, root and observed-field count have been
 * passed to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the image grid screen (activity_image_grid): the top bar, the grid and the footer with
 * the send button.
 */
public abstract class PickerBaseBinding extends ViewDataBinding {
  public final TextView btnOk;

  public final LinearLayout rootLayout;

  public final RelativeLayout footerBar;

  public final RecyclerView gridview;

  /**
   * A nested binding rather than a plain view, so the top bar's own views are reached through this
   * object.
   */
  public final TopBarCancelBinding topBarCancel;

  public PickerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnOk, LinearLayout rootLayout, RelativeLayout footerBar, RecyclerView gridview,
      TopBarCancelBinding topBarCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.rootLayout = rootLayout;
    this.footerBar = footerBar;
    this.gridview = gridview;
    this.topBarCancel = topBarCancel;
  }
}
