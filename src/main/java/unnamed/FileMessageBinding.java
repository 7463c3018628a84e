/*
 * Base binding of a received voice message row. It keeps the avatar, name, duration, play icon,
 * voice bar and download tip views, plus the nested time header binding. A subclass resolves all
 * of these from the layout and passes them in. FileMessageHolder obtains one through
 * DataBindingUtil.bind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of a received voice message row (item_receive_audio_message); MessageListAdapter's
 * FileMessageHolder and FileClickListener hold one.
 */
public abstract class FileMessageBinding extends ViewDataBinding {
  public final View downloadTipView;

  public final TextView durationText;

  public final ImageView headImage;

  public final TextView nameText;

  public final View normalView;

  public final ImageView playImage;

  /**
   * This is the binding of the included time header, not a view, so its timeText is reached
   * through it.
   */
  public final DetailInfoBinding timeLayout;

  public final TextView tipTitleView;

  public final LinearLayout voiceBarLayout;

  public FileMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View downloadTipView, TextView durationText, ImageView headImage, TextView nameText,
      View normalView, ImageView playImage, DetailInfoBinding timeLayout,
      TextView tipTitleView, LinearLayout voiceBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadTipView = downloadTipView;
    this.durationText = durationText;
    this.headImage = headImage;
    this.nameText = nameText;
    this.normalView = normalView;
    this.playImage = playImage;
    this.timeLayout = timeLayout;
    this.tipTitleView = tipTitleView;
    this.voiceBarLayout = voiceBarLayout;
  }
}
