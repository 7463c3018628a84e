/*
 * Holds the view references of a data-bound card layout: a card view, a plain view, three linear
 * layouts and an included title binding. All of them are set once in the constructor and exposed
 * as final public fields.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractCardBinding extends ViewDataBinding {
  public final CardView cardView;

  public final View statusBar;

  public final LinearLayout feedbackLayout;

  public final IncludedTitleBinding userInfoLayout;

  public final LinearLayout privacyLayout;

  public final LinearLayout settingsLayout;

  /**
   * Parameters map onto the fields by position: contentView becomes statusBar, headerLayout
   * becomes feedbackLayout, includedCard becomes userInfoLayout, and the two remaining layouts
   * become privacyLayout and settingsLayout.
   */
  public AbstractCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, View contentView, LinearLayout headerLayout,
      IncludedTitleBinding includedCard, LinearLayout linearLayoutContent,
      LinearLayout linearLayoutFooter, TextView textViewAbstract, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.statusBar = contentView;
    this.feedbackLayout = headerLayout;
    this.userInfoLayout = includedCard;
    this.privacyLayout = linearLayoutContent;
    this.settingsLayout = linearLayoutFooter;
  }
}
