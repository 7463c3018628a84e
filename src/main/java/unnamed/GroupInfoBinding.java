/*
 * Abstract data-binding holder for a group-info screen: a title bar, plus a row layout and a
 * display view each for the name and the head image.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorvolia.haiqixin.view.TitleBar;

/**
 * Views of the group-info screen (activity_group_info): the name row and the head-image row.
 */
public abstract class GroupInfoBinding extends ViewDataBinding {
  public final ImageView headImage;

  public final LinearLayout headItem;

  public final LinearLayout nameItem;

  public final TextView nameText;

  public final TitleBar titleBar;

  /**
   * headItem and nameItem are both LinearLayouts, so the compiler cannot catch a swap between
   * them. The arguments must follow this order.
   */
  public GroupInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headImage, LinearLayout headItem, LinearLayout nameItem, TextView nameText,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImage = headImage;
    this.headItem = headItem;
    this.nameItem = nameItem;
    this.nameText = nameText;
    this.titleBar = titleBar;
  }
}
