/*
 * Holds the views of the chat input bar: the InputView text field, the audio toggle and record
 * button, the send and add/send buttons, and the menu with its album, camera and location entries,
 * its container and its toggle. inflate builds the layout and returns the binding that owns these
 * fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.view.InputView;

/**
 * Views of the chat input bar (message_input_view), inflated by ChatInputView.
 */
public abstract class ChatInputViewBinding extends ViewDataBinding {
  public final ImageView addSendButton;

  public final TextView albumButton;

  public final ImageView audioButton;

  public final TextView cameraButton;

  public final InputView inputView;

  public final TextView locationButton;

  public final FrameLayout menuContainer;

  public final LinearLayout menuLayout;

  public final View menuToggleView;

  public final TextView recordButton;

  public final TextView sendButton;

  /**
   * Arguments follow the alphabetical order of the names; many are TextView or ImageView, so a
   * misordered call still compiles and wires the wrong view.
   */
  public ChatInputViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addSendButton, TextView albumButton, ImageView audioButton,
      TextView cameraButton, InputView inputView, TextView locationButton,
      FrameLayout menuContainer, LinearLayout menuLayout, View menuToggleView,
      TextView recordButton, TextView sendButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addSendButton = addSendButton;
    this.albumButton = albumButton;
    this.audioButton = audioButton;
    this.cameraButton = cameraButton;
    this.inputView = inputView;
    this.locationButton = locationButton;
    this.menuContainer = menuContainer;
    this.menuLayout = menuLayout;
    this.menuToggleView = menuToggleView;
    this.recordButton = recordButton;
    this.sendButton = sendButton;
  }

  /**
   * Inflates layout/message_input_view with the default binding component.
   */
  public static ChatInputViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the bar is added to parent at once; with false, parent only
    // supplies layout parameters and the caller adds the root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.message_input_view, parent, attachToParent,
        DataBindingUtil.getDefaultComponent());
  }
}
