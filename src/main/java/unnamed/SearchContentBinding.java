/*
 * Data-binding holder for a search screen layout with top and bottom sections, a search layout, an
 * icon and title texts. The constructor receives twenty-one view arguments after the base ones and
 * keeps ten of them as public fields for callers.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorvolia.haiqixin.view.SearchLayout;

public abstract class SearchContentBinding extends ViewDataBinding {
  public final ConstraintLayout topLayout;

  public final ConstraintLayout bottomLayout;

  public final View dividerView;

  public final ImageView iconView;

  public final View firstView;

  public final View secondView;

  public final View thirdView;

  public final SearchLayout searchLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public SearchContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View recyclerView, View root, ConstraintLayout firstLayout, ConstraintLayout topLayout,
      View bar, View dividerView, ImageView iconView, ImageView progress1,
      ImageView progress2, View spaceView, View dataLayout,
      LinearLayout downloadLayout, LinearLayout noDataLayout, View firstView, View secondView,
      View thirdView, SearchLayout searchLayout, TextView titleText, TextView subtitleText,
      View progressText, View progressText1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    // Field names do not follow parameter names here: the firstLayout argument becomes
    // bottomLayout while topLayout comes from its own parameter, so argument order matters when
    // constructing.
    this.bottomLayout = firstLayout;
    this.dividerView = dividerView;
    this.iconView = iconView;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.searchLayout = searchLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
