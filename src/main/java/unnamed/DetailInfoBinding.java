package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the time header of a message row (item_msg_time).
 */
public abstract class DetailInfoBinding extends ViewDataBinding {
  public final TextView timeText;

  public DetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeText = timeText;
  }
}
