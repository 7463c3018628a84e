/*
 * Base binding of the photo-source dialog. It keeps the album and camera views, which a subclass
 * resolves from the layout and passes in, album first and camera second.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the photo-source dialog (dialog_select_photo): the camera and album options.
 */
public abstract class DialogPhotoBinding extends ViewDataBinding {
  public final TextView albumOption;

  public final TextView cameraOption;

  public DialogPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView albumOption, TextView cameraOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumOption = albumOption;
    this.cameraOption = cameraOption;
  }
}
