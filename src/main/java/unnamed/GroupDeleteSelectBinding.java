/*
 * Abstract data-binding holder for a member-selection screen: a title bar, a search layout and the
 * member RecyclerView, each kept final.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.view.SearchLayout;
import com.dorvolia.haiqixin.view.TitleBar;

/**
 * Views of the pick-members-to-remove screen (activity_select_member).
 */
public abstract class GroupDeleteSelectBinding extends ViewDataBinding {
  /**
   * This is the holder's only scrolling view; an adapter has to be attached to it elsewhere.
   */
  public final RecyclerView memberList;

  public final SearchLayout searchLayout;

  public final TitleBar titleBar;

  public GroupDeleteSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView memberList, SearchLayout searchLayout, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.memberList = memberList;
    this.searchLayout = searchLayout;
    this.titleBar = titleBar;
  }
}
