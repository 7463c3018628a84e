/*
 * Exposes nine views of item_news for a holder to fill: the avatar and badge images, the container
 * and footer layouts, and the count, time, subtitle, status and title texts. bind wraps an already
 * inflated row.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvolia.haiqixin.R;

/**
 * Views of a news notice row (item_news).
 */
public abstract class BaseProfileCardBinding extends ViewDataBinding {
  public final ImageView avatarImage;

  public final ImageView badgeImage;

  public final LinearLayout containerLayout;

  public final LinearLayout footerLayout;

  public final TextView countText;

  public final TextView timeText;

  public final TextView subtitleText;

  public final TextView statusText;

  public final TextView titleText;

  /**
   * Takes fifteen views but keeps nine: the card, both dividers, the fail and success layouts and
   * the tip title are accepted and not stored, and headView is kept as avatarImage.
   */
  public BaseProfileCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, View topDivider, View bottomDivider, ImageView headView,
      ImageView badgeImage, LinearLayout failLayout, LinearLayout containerLayout,
      LinearLayout successLayout, LinearLayout footerLayout, TextView countText,
      TextView timeText, TextView subtitleText, TextView statusText, TextView tipTitleView,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = headView;
    this.badgeImage = badgeImage;
    this.containerLayout = containerLayout;
    this.footerLayout = footerLayout;
    this.countText = countText;
    this.timeText = timeText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.titleText = titleText;
  }

  /**
   * The view should come from item_news; the result of the library bind is cast to this type.
   */
  public static BaseProfileCardBinding bind(View view) {
    return (BaseProfileCardBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(),
        view, R.layout.item_news);
  }
}
