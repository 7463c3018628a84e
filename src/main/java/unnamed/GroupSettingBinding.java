/*
 * Abstract data-binding holder with final references to the twenty-two named views of a chat
 * settings screen, each set once by the constructor. There are two header blocks: groupLayout with
 * groupAvatar and groupName, and personLayout with personAvatar and personName. Below them sit a
 * member strip with five fixed avatar slots, a count, add and remove buttons and a list entry.
 * Then come a group-info row, a create-group entry, a message-search entry, a switch and the quit
 * button.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorvolia.base.view.SwitchButton;
import com.dorvolia.haiqixin.view.TitleBar;

/**
 * Views of the chat settings screen (activity_group_setting), for a group or a single person:
 * header, member avatars, member actions, do-not-disturb switch and the quit button.
 */
public abstract class GroupSettingBinding extends ViewDataBinding {
  public final ImageView addMemberView;

  public final TextView createGroupView;

  public final SwitchButton disturbSwitch;

  public final ImageView groupAvatar;

  public final ImageView groupInfoArrow;

  public final LinearLayout groupInfoView;

  public final LinearLayout groupLayout;

  public final TextView groupName;

  /**
   * There are exactly five avatar slots, memberAvatar1 to memberAvatar5, and no list of them. Code
   * filling them from a member list has to stop after five.
   */
  public final ImageView memberAvatar1;

  public final ImageView memberAvatar2;

  public final ImageView memberAvatar3;

  public final ImageView memberAvatar4;

  public final ImageView memberAvatar5;

  public final TextView memberCount;

  public final LinearLayout memberListView;

  public final ImageView personAvatar;

  public final LinearLayout personLayout;

  public final TextView personName;

  public final TextView quitButton;

  public final ImageView removeMemberView;

  public final TextView searchMsgView;

  public final TitleBar titleBar;

  /**
   * The arguments follow field order: ten ImageViews, six TextViews, four LinearLayouts, one
   * SwitchButton and one TitleBar. A swap between views of the same type compiles silently and
   * binds the wrong view.
   */
  public GroupSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addMemberView, TextView createGroupView, SwitchButton disturbSwitch,
      ImageView groupAvatar, ImageView groupInfoArrow, LinearLayout groupInfoView,
      LinearLayout groupLayout, TextView groupName, ImageView memberAvatar1,
      ImageView memberAvatar2, ImageView memberAvatar3, ImageView memberAvatar4,
      ImageView memberAvatar5, TextView memberCount, LinearLayout memberListView,
      ImageView personAvatar, LinearLayout personLayout, TextView personName, TextView quitButton,
      ImageView removeMemberView, TextView searchMsgView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMemberView = addMemberView;
    this.createGroupView = createGroupView;
    this.disturbSwitch = disturbSwitch;
    this.groupAvatar = groupAvatar;
    this.groupInfoArrow = groupInfoArrow;
    this.groupInfoView = groupInfoView;
    this.groupLayout = groupLayout;
    this.groupName = groupName;
    this.memberAvatar1 = memberAvatar1;
    this.memberAvatar2 = memberAvatar2;
    this.memberAvatar3 = memberAvatar3;
    this.memberAvatar4 = memberAvatar4;
    this.memberAvatar5 = memberAvatar5;
    this.memberCount = memberCount;
    this.memberListView = memberListView;
    this.personAvatar = personAvatar;
    this.personLayout = personLayout;
    this.personName = personName;
    this.quitButton = quitButton;
    this.removeMemberView = removeMemberView;
    this.searchMsgView = searchMsgView;
    this.titleBar = titleBar;
  }
}
