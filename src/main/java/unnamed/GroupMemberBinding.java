/*
 * Abstract data-binding holder for a member-list screen: a title bar over one RecyclerView, both
 * fixed at construction.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.view.TitleBar;

/**
 * Views of the group-member list (activity_group_member).
 */
public abstract class GroupMemberBinding extends ViewDataBinding {
  public final RecyclerView memberList;

  public final TitleBar titleBar;

  /**
   * The arguments follow field order: the list first, then the title bar.
   */
  public GroupMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView memberList, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.memberList = memberList;
    this.titleBar = titleBar;
  }
}
