package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the picker's top bar (nim_include_top_bar_cancel): the cancel button and the title.
 */
public abstract class TopBarCancelBinding extends ViewDataBinding {
  public final TextView btnCancel;

  public final TextView tvTitle;

  public TopBarCancelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.tvTitle = tvTitle;
  }
}
