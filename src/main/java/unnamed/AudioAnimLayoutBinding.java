/*
 * Abstract data-binding holder for the voice recording panel. It exposes the panel's layouts,
 * countdown text and TimeView as final fields, filled once by a subclass through the constructor,
 * so callers reach them as fields instead of looking them up.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorvolia.base.view.TimeView;

/**
 * Views of the voice recording panel (audio_anim_layout), included by the chat screen.
 */
public abstract class AudioAnimLayoutBinding extends ViewDataBinding {
  public final LinearLayout cancelHintLayout;

  public final LinearLayout countDownLayout;

  public final TextView countDownText;

  public final LinearLayout recordAnimLayout;

  public final LinearLayout scrollLayout;

  public final TimeView timeView;

  public AudioAnimLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cancelHintLayout, LinearLayout countDownLayout, TextView countDownText,
      LinearLayout recordAnimLayout, LinearLayout scrollLayout, TimeView timeView) {
    // AudioAnimLayoutBindingImpl passes 0 here, so no observable local fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelHintLayout = cancelHintLayout;
    this.countDownLayout = countDownLayout;
    this.countDownText = countDownText;
    this.recordAnimLayout = recordAnimLayout;
    this.scrollLayout = scrollLayout;
    this.timeView = timeView;
  }
}
