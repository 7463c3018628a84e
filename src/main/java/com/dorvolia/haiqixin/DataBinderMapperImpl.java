/*
 * Resolves Android data binding objects for this module's layouts. A layout resource id is first
 * turned into a dense index from 1 to 91 through layoutIndexById. getDataBinder then checks that
 * the root view has a tag and hands indices 1 to 50 to createBindingPartOne and 51 to 91 to
 * createBindingPartTwo. That method compares the tag with the exact "layout/<name>_0" string
 * before constructing the binding class for that layout. The reverse lookup, from tag string to
 * resource id, goes through LayoutTagIds.idByTag for getLayoutId, so both static tables and both
 * switch methods must list the same layouts under matching indices.
 */
package com.dorvolia.haiqixin;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityAddOutContactBinding;
import unnamed.ActivityAddReasonBinding;
import unnamed.ActivityChangePasswordBinding;
import unnamed.ActivityDeleteGroupBinding;
import unnamed.ActivityEarlyWarningBinding;
import unnamed.ActivityFindPasswordBinding;
import unnamed.ActivityGroupAddressBinding;
import unnamed.ActivityGroupInfoBinding;
import unnamed.ActivityGroupMemberBinding;
import unnamed.ActivityGroupNameBinding;
import unnamed.ActivityGroupSettingBinding;
import unnamed.ActivityLaunchGroupBinding;
import unnamed.ActivityLoginBinding;
import unnamed.ActivityMainBindingImpl;
import unnamed.ActivityMessagePreviewBinding;
import unnamed.ActivityMoreMsgBinding;
import unnamed.ActivityOrganizationBinding;
import unnamed.ActivityOutContactBinding;
import unnamed.ActivityPhoneContactBinding;
import unnamed.ActivityResetPasswordBinding;
import unnamed.ActivitySearchBinding;
import unnamed.ActivitySearchHistoryBinding;
import unnamed.ActivitySearchOrgContactBinding;
import unnamed.ActivitySelectMemberBinding;
import unnamed.ActivitySelectedContactBinding;
import unnamed.ActivitySettingBinding;
import unnamed.ActivitySmsSearchBinding;
import unnamed.ActivityWebviewBinding;
import unnamed.AddNewContactApplyBinding;
import unnamed.AddOutContactApplyBinding;
import unnamed.AudioAnimLayoutBindingImpl;
import unnamed.BannerLayoutBinding;
import androidx.databinding.DataBindingComponent;
import unnamed.ChatFragmentBinding;
import unnamed.ContactFragmentBinding;
import androidx.databinding.DataBinderMapper;
import unnamed.DialogCommonBinding;
import unnamed.DialogLogoutBinding;
import unnamed.DialogUpgradeBinding;
import unnamed.HomeFragmentBinding;
import unnamed.InputBarBinding;
import unnamed.InputLayoutBinding;
import unnamed.ItemAddOutContactBinding;
import unnamed.ItemChatSearchContactBinding;
import unnamed.ItemChatSelectedContactBinding;
import unnamed.ItemChatSelectedContactSubBinding;
import unnamed.ItemContactDepartBinding;
import unnamed.ItemContactPersonBinding;
import unnamed.ItemConversationBinding;
import unnamed.ItemEarlyWarningBinding;
import unnamed.ItemGroupAddressBinding;
import unnamed.ItemGroupMemberBinding;
import unnamed.ItemGroupOutBinding;
import unnamed.ItemIconTitleBinding;
import unnamed.ItemMsgTimeBinding;
import unnamed.ItemPhoneContactListBinding;
import unnamed.ItemQunzhuBinding;
import unnamed.ItemReceiveAudioMessageBinding;
import unnamed.ItemReceiveImgMessageBinding;
import unnamed.ItemReceiveMessageBinding;
import unnamed.ItemReceiveNoticeLayoutBinding;
import unnamed.ItemSearchContactBinding;
import unnamed.ItemSearchGroupBinding;
import unnamed.ItemSearchMsgBinding;
import unnamed.ItemSearchSmsBinding;
import unnamed.ItemSendAudioMessageBinding;
import unnamed.ItemSendImgMessageBinding;
import unnamed.ItemSendNewsBinding;
import unnamed.ItemSendSmsBinding;
import unnamed.ItemWorkAppBinding;
import unnamed.ItemWorkBannerBinding;
import unnamed.LayoutWorkAppFragmentBinding;
import unnamed.LoginDialogBinding;
import unnamed.MainActivityBinding;
import unnamed.MessageInputViewBinding;
import unnamed.MessageItemBinding;
import unnamed.MsgDeleteDialogBinding;
import unnamed.MsgLongClickLayoutBinding;
import unnamed.NewContactBinding;
import unnamed.NewEmptyLayoutBinding;
import unnamed.NoNetLayoutBinding;
import unnamed.ActivitySplashBinding;
import unnamed.PersonFragmentBinding;
import unnamed.PersonInfoBinding;
import unnamed.ProfileCardBinding;
import unnamed.SearchActivityBinding;
import unnamed.ActivityGroupOutBinding;
import unnamed.SingleButtonBinding;
import unnamed.SmsLoginBinding;
import unnamed.SmsTipLayoutBinding;
import unnamed.SplashNoNetBinding;
import unnamed.TestActivityBinding;
import unnamed.TitleHeadBinding;

/**
 * Mapper registered for this module's layouts; apart from collectDependencies, every method reads
 * the two static tables and keeps no per-instance state, so any instance behaves the same as any
 * other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id (an R.layout value) to a local index from 1 to 91; 91 is only the
   * initial capacity, and each of the 91 puts below fills one slot. Because SparseIntArray.get
   * returns 0 for a missing key, 0 is reserved to mean "not one of this module's layouts", and no
   * layout may be given that index.
   */
  public static final SparseIntArray layoutIndexById = new SparseIntArray(91);

  static {
    // Numbering starts at 1, not 0, so that the default 0 from a failed lookup stays distinct from
    // a real entry. The entries run in alphabetical order of layout name; a new layout's index
    // must also get a case in the switch method chosen by (index - 1) / 50, or lookups for it
    // return null.
    layoutIndexById.put(R.layout.activity_add_out_contact, 1);
    layoutIndexById.put(R.layout.activity_add_reason, 2);
    layoutIndexById.put(R.layout.activity_change_password, 3);
    layoutIndexById.put(R.layout.activity_chat_search_contact, 4);
    layoutIndexById.put(R.layout.activity_delete_group, 5);
    layoutIndexById.put(R.layout.activity_early_warning, 6);
    layoutIndexById.put(R.layout.activity_find_password, 7);
    layoutIndexById.put(R.layout.activity_group_address, 8);
    layoutIndexById.put(R.layout.activity_group_info, 9);
    layoutIndexById.put(R.layout.activity_group_member, 10);
    layoutIndexById.put(R.layout.activity_group_name, 11);
    layoutIndexById.put(R.layout.activity_group_out, 12);
    layoutIndexById.put(R.layout.activity_group_setting, 13);
    layoutIndexById.put(R.layout.activity_launch_group, 14);
    layoutIndexById.put(R.layout.activity_login, 15);
    layoutIndexById.put(R.layout.activity_main, 16);
    layoutIndexById.put(R.layout.activity_message, 17);
    layoutIndexById.put(R.layout.activity_message_preview, 18);
    layoutIndexById.put(R.layout.activity_more_msg, 19);
    layoutIndexById.put(R.layout.activity_new_contact, 20);
    layoutIndexById.put(R.layout.activity_organization, 21);
    layoutIndexById.put(R.layout.activity_out_contact, 22);
    layoutIndexById.put(R.layout.activity_phone_contact, 23);
    layoutIndexById.put(R.layout.activity_reset_password, 24);
    layoutIndexById.put(R.layout.activity_search, 25);
    layoutIndexById.put(R.layout.activity_search_history, 26);
    layoutIndexById.put(R.layout.activity_search_org_contact, 27);
    layoutIndexById.put(R.layout.activity_select_member, 28);
    layoutIndexById.put(R.layout.activity_selected_contact, 29);
    layoutIndexById.put(R.layout.activity_send_sms, 30);
    layoutIndexById.put(R.layout.activity_setting, 31);
    layoutIndexById.put(R.layout.activity_sms_search, 32);
    layoutIndexById.put(R.layout.activity_splash, 33);
    layoutIndexById.put(R.layout.activity_webview, 34);
    layoutIndexById.put(R.layout.add_new_contact_apply, 35);
    layoutIndexById.put(R.layout.add_out_contact_apply, 36);
    layoutIndexById.put(R.layout.audio_anim_layout, 37);
    layoutIndexById.put(R.layout.banner_layout, 38);
    layoutIndexById.put(R.layout.contact_fragment, 39);
    layoutIndexById.put(R.layout.dialog_common, 40);
    layoutIndexById.put(R.layout.dialog_logout, 41);
    layoutIndexById.put(R.layout.dialog_upgrade, 42);
    layoutIndexById.put(R.layout.empty_search_sms, 43);
    layoutIndexById.put(R.layout.home_fragment, 44);
    layoutIndexById.put(R.layout.input_layout, 45);
    layoutIndexById.put(R.layout.input_sms_layout, 46);
    layoutIndexById.put(R.layout.item_add_out_contact, 47);
    layoutIndexById.put(R.layout.item_chat_search_contact, 48);
    layoutIndexById.put(R.layout.item_chat_selected_contact, 49);
    // Index 50 is the last one sent to createBindingPartOne: (50 - 1) / 50 = 0.
    layoutIndexById.put(R.layout.item_chat_selected_contact_sub, 50);
    // Index 51 is the first one sent to createBindingPartTwo: (51 - 1) / 50 = 1.
    layoutIndexById.put(R.layout.item_contact_depart, 51);
    layoutIndexById.put(R.layout.item_contact_person, 52);
    layoutIndexById.put(R.layout.item_conversation, 53);
    layoutIndexById.put(R.layout.item_early_warning, 54);
    layoutIndexById.put(R.layout.item_group_address, 55);
    layoutIndexById.put(R.layout.item_group_member, 56);
    layoutIndexById.put(R.layout.item_group_out, 57);
    layoutIndexById.put(R.layout.item_msg_time, 58);
    layoutIndexById.put(R.layout.item_news, 59);
    layoutIndexById.put(R.layout.item_phone_contact_list, 60);
    layoutIndexById.put(R.layout.item_qunzhu, 61);
    layoutIndexById.put(R.layout.item_receive_audio_message, 62);
    layoutIndexById.put(R.layout.item_receive_img_message, 63);
    layoutIndexById.put(R.layout.item_receive_message, 64);
    layoutIndexById.put(R.layout.item_receive_notice_layout, 65);
    layoutIndexById.put(R.layout.item_search_contact, 66);
    layoutIndexById.put(R.layout.item_search_group, 67);
    layoutIndexById.put(R.layout.item_search_msg, 68);
    layoutIndexById.put(R.layout.item_search_sms, 69);
    layoutIndexById.put(R.layout.item_send_audio_message, 70);
    layoutIndexById.put(R.layout.item_send_img_message, 71);
    layoutIndexById.put(R.layout.item_send_message, 72);
    layoutIndexById.put(R.layout.item_send_news, 73);
    layoutIndexById.put(R.layout.item_send_sms, 74);
    layoutIndexById.put(R.layout.item_work_app, 75);
    layoutIndexById.put(R.layout.item_work_banner, 76);
    layoutIndexById.put(R.layout.layout_work_app_fragment, 77);
    layoutIndexById.put(R.layout.login_dialog, 78);
    layoutIndexById.put(R.layout.message_input_view, 79);
    layoutIndexById.put(R.layout.msg_delete_dialog, 80);
    layoutIndexById.put(R.layout.msg_long_click_layout, 81);
    layoutIndexById.put(R.layout.new_empty_layout, 82);
    layoutIndexById.put(R.layout.no_net_layout, 83);
    layoutIndexById.put(R.layout.person_fragment, 84);
    layoutIndexById.put(R.layout.person_info, 85);
    layoutIndexById.put(R.layout.search_empty_layout, 86);
    layoutIndexById.put(R.layout.sms_tip_layout, 87);
    layoutIndexById.put(R.layout.splash_no_net, 88);
    layoutIndexById.put(R.layout.test_activity, 89);
    layoutIndexById.put(R.layout.title_head, 90);
    // Highest index in use; it gives (91 - 1) / 50 = 1, so it still falls in the second part. An
    // index of 101 or more would give 2, which getDataBinder has no case for, so such a layout
    // would silently get null.
    layoutIndexById.put(R.layout.work_fragment, 91);
  }

  /**
   * Builds a new list on each call holding three mapper instances, in a fixed order: the androidx
   * base adapters mapper first, then the mappers from the base and image packages. The data
   * binding library consults these for layouts that this mapper's tables do not contain, so a
   * layout from those packages never needs an entry here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity of 3 matches the three add calls below; adding a fourth dependency only
    // lets the list grow, it does not fail.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorvolia.base.DataBinderMapperImpl());
    result.add(new com.dorvolia.image.DataBinderMapperImpl());
    return result;
  }

  /**
   * Creates the binding for a single inflated root view. It returns null when layoutId is not in
   * layoutIndexById, throws RuntimeException when the view has no tag, and throws
   * IllegalArgumentException (from the part methods) when the tag does not match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Unknown layout ids come back as 0, which the check below treats as "not ours" rather than as
    // an error.
    int localizedLayoutId = layoutIndexById.get(layoutId);
    // Only indices 1 to 91 pass; a 0 from a failed lookup skips all checks and ends in the null
    // return at the bottom.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed on, so the part methods compare the same object that was
      // null-checked here.
      final Object tag = view.getTag();
      // A missing tag is rejected before dispatch; without this check the part methods would still
      // throw, but with an IllegalArgumentException whose message shows "Received: null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits the index range into blocks of 50. For activity_group_out, index 12 gives (12 - 1)
      // / 50 = 0 and goes to part one; for work_fragment, index 91 gives (91 - 1) / 50 = 1 and
      // goes to part two.
      switch((localizedLayoutId-1) / 50) {
        case 0: {
          return createBindingPartOne(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBindingPartTwo(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layouts not in the table, or for a block number outside 0 and 1.
    return null;
  }

  /**
   * Variant for layouts whose root is several views. It returns null on every path that does not
   * throw: with no views, with an unknown layout, and with a known layout whose first view has a
   * tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array is checked first so that views[0] below is only read when at least one
    // element exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; an index of 0 means the layout belongs to another
    // mapper and no tag check is made.
    if(layoutIndexById.get(layoutId) > 0) {
      // Only the first view's tag is inspected; the other elements of the array are not read.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in this table has a case for a multi-view root, so a known layout with a tagged
    // first view still yields null.
    return null;
  }

  /**
   * Turns a root tag string back into the layout resource id by looking it up in
   * LayoutTagIds.idByTag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gets 0 directly, before the map is touched.
    if (tag == null) {
      return 0;
    }
    // Only exact keys of the form "layout/<name>_0" match; for example a tag "layout/title_head_0"
    // yields R.layout.title_head, while "layout/title_head" or "layout/title_head_1" yields null
    // here.
    Integer tmpVal = LayoutTagIds.idByTag.get(tag);
    // Null from the map is turned into 0 before unboxing, so an unknown tag returns 0 instead of
    // throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives no name for any binding resource id: null is returned whatever localId is passed.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Builds bindings for indices 1 to 50. Each case checks that the tag equals the single tag
   * string listed for that layout in LayoutTagIds and, only then, constructs the binding on the
   * given view with the given component; any other index falls through to null.
   */
  public final ViewDataBinding createBindingPartOne(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Cases run in the same order and with the same numbers as the puts into layoutIndexById, so a
    // renumbering there has to be mirrored here.
    switch(localizedLayoutId) {
      case  1: {
        // The comparison runs on the String literal, so a tag that is not a String, or a String
        // with any other text, fails the check; the exception message names the layout and shows
        // the tag that was found.
        if (!"layout/activity_add_out_contact_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_add_out_contact is invalid. Received: " + tag);
        }
        // The constructor receives the caller's DataBindingComponent unchanged, which may be null
        // if the caller passed null.
        return new ActivityAddOutContactBinding(bindingComponent, view);
      }
      case  2: {
        if (!"layout/activity_add_reason_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_add_reason is invalid. Received: " + tag);
        }
        return new ActivityAddReasonBinding(bindingComponent, view);
      }
      case  3: {
        if (!"layout/activity_change_password_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        return new ActivityChangePasswordBinding(bindingComponent, view);
      }
      case  4: {
        if (!"layout/activity_chat_search_contact_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_chat_search_contact is invalid. Received: " + tag);
        }
        // Layout activity_chat_search_contact is paired with SearchActivityBinding, whose name
        // does not follow the layout name; the tag string still uses the layout name.
        return new SearchActivityBinding(bindingComponent, view);
      }
      case  5: {
        if (!"layout/activity_delete_group_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_delete_group is invalid. Received: " + tag);
        }
        return new ActivityDeleteGroupBinding(bindingComponent, view);
      }
      case  6: {
        if (!"layout/activity_early_warning_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_early_warning is invalid. Received: " + tag);
        }
        return new ActivityEarlyWarningBinding(bindingComponent, view);
      }
      case  7: {
        if (!"layout/activity_find_password_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_find_password is invalid. Received: " + tag);
        }
        return new ActivityFindPasswordBinding(bindingComponent, view);
      }
      case  8: {
        if (!"layout/activity_group_address_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_group_address is invalid. Received: " + tag);
        }
        return new ActivityGroupAddressBinding(bindingComponent, view);
      }
      case  9: {
        if (!"layout/activity_group_info_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_group_info is invalid. Received: " + tag);
        }
        return new ActivityGroupInfoBinding(bindingComponent, view);
      }
      case  10: {
        if (!"layout/activity_group_member_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_group_member is invalid. Received: " + tag);
        }
        return new ActivityGroupMemberBinding(bindingComponent, view);
      }
      case  11: {
        if (!"layout/activity_group_name_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_group_name is invalid. Received: " + tag);
        }
        return new ActivityGroupNameBinding(bindingComponent, view);
      }
      case  12: {
        if (!"layout/activity_group_out_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_group_out is invalid. Received: " + tag);
        }
        // Layout activity_group_out is paired with ActivityGroupOutBinding.
        return new ActivityGroupOutBinding(bindingComponent, view);
      }
      case  13: {
        if (!"layout/activity_group_setting_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_group_setting is invalid. Received: " + tag);
        }
        return new ActivityGroupSettingBinding(bindingComponent, view);
      }
      case  14: {
        if (!"layout/activity_launch_group_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_launch_group is invalid. Received: " + tag);
        }
        return new ActivityLaunchGroupBinding(bindingComponent, view);
      }
      case  15: {
        if (!"layout/activity_login_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        return new ActivityLoginBinding(bindingComponent, view);
      }
      case  16: {
        if (!"layout/activity_main_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Layout activity_main is paired with ActivityMainBindingImpl. Layout work_fragment in case
        // 91 uses MainActivityBinding, a different class.
        return new ActivityMainBindingImpl(bindingComponent, view);
      }
      case  17: {
        if (!"layout/activity_message_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        // Layout activity_message is paired with ChatFragmentBinding, so code inflating
        // activity_message receives that class.
        return new ChatFragmentBinding(bindingComponent, view);
      }
      case  18: {
        if (!"layout/activity_message_preview_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_message_preview is invalid. Received: " + tag);
        }
        return new ActivityMessagePreviewBinding(bindingComponent, view);
      }
      case  19: {
        if (!"layout/activity_more_msg_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_more_msg is invalid. Received: " + tag);
        }
        return new ActivityMoreMsgBinding(bindingComponent, view);
      }
      case  20: {
        if (!"layout/activity_new_contact_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_new_contact is invalid. Received: " + tag);
        }
        // Layout activity_new_contact is paired with NewContactBinding.
        return new NewContactBinding(bindingComponent, view);
      }
      case  21: {
        if (!"layout/activity_organization_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_organization is invalid. Received: " + tag);
        }
        return new ActivityOrganizationBinding(bindingComponent, view);
      }
      case  22: {
        if (!"layout/activity_out_contact_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_out_contact is invalid. Received: " + tag);
        }
        return new ActivityOutContactBinding(bindingComponent, view);
      }
      case  23: {
        if (!"layout/activity_phone_contact_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_phone_contact is invalid. Received: " + tag);
        }
        return new ActivityPhoneContactBinding(bindingComponent, view);
      }
      case  24: {
        if (!"layout/activity_reset_password_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        return new ActivityResetPasswordBinding(bindingComponent, view);
      }
      case  25: {
        if (!"layout/activity_search_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        return new ActivitySearchBinding(bindingComponent, view);
      }
      case  26: {
        if (!"layout/activity_search_history_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_search_history is invalid. Received: " + tag);
        }
        return new ActivitySearchHistoryBinding(bindingComponent, view);
      }
      case  27: {
        if (!"layout/activity_search_org_contact_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_search_org_contact is invalid. Received: " + tag);
        }
        return new ActivitySearchOrgContactBinding(bindingComponent, view);
      }
      case  28: {
        if (!"layout/activity_select_member_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_select_member is invalid. Received: " + tag);
        }
        return new ActivitySelectMemberBinding(bindingComponent, view);
      }
      case  29: {
        if (!"layout/activity_selected_contact_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_selected_contact is invalid. Received: " + tag);
        }
        return new ActivitySelectedContactBinding(bindingComponent, view);
      }
      case  30: {
        if (!"layout/activity_send_sms_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_send_sms is invalid. Received: " + tag);
        }
        // Layout activity_send_sms is paired with SmsLoginBinding.
        return new SmsLoginBinding(bindingComponent, view);
      }
      case  31: {
        if (!"layout/activity_setting_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        return new ActivitySettingBinding(bindingComponent, view);
      }
      case  32: {
        if (!"layout/activity_sms_search_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_sms_search is invalid. Received: " + tag);
        }
        return new ActivitySmsSearchBinding(bindingComponent, view);
      }
      case  33: {
        if (!"layout/activity_splash_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // Layout activity_splash is paired with ActivitySplashBinding. Layout no_net_layout in case
        // 83 uses NoNetLayoutBinding, a separate class.
        return new ActivitySplashBinding(bindingComponent, view);
      }
      case  34: {
        if (!"layout/activity_webview_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        return new ActivityWebviewBinding(bindingComponent, view);
      }
      case  35: {
        if (!"layout/add_new_contact_apply_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for add_new_contact_apply is invalid. Received: " + tag);
        }
        return new AddNewContactApplyBinding(bindingComponent, view);
      }
      case  36: {
        if (!"layout/add_out_contact_apply_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for add_out_contact_apply is invalid. Received: " + tag);
        }
        return new AddOutContactApplyBinding(bindingComponent, view);
      }
      case  37: {
        if (!"layout/audio_anim_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for audio_anim_layout is invalid. Received: " + tag);
        }
        // Layout audio_anim_layout is paired with AudioAnimLayoutBindingImpl.
        return new AudioAnimLayoutBindingImpl(bindingComponent, view);
      }
      case  38: {
        if (!"layout/banner_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for banner_layout is invalid. Received: " + tag);
        }
        return new BannerLayoutBinding(bindingComponent, view);
      }
      case  39: {
        if (!"layout/contact_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for contact_fragment is invalid. Received: " + tag);
        }
        return new ContactFragmentBinding(bindingComponent, view);
      }
      case  40: {
        if (!"layout/dialog_common_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
        }
        return new DialogCommonBinding(bindingComponent, view);
      }
      case  41: {
        if (!"layout/dialog_logout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_logout is invalid. Received: " + tag);
        }
        return new DialogLogoutBinding(bindingComponent, view);
      }
      case  42: {
        if (!"layout/dialog_upgrade_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_upgrade is invalid. Received: " + tag);
        }
        return new DialogUpgradeBinding(bindingComponent, view);
      }
      case  43: {
        if (!"layout/empty_search_sms_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for empty_search_sms is invalid. Received: " + tag);
        }
        // Layout empty_search_sms is paired with SingleButtonBinding.
        return new SingleButtonBinding(bindingComponent, view);
      }
      case  44: {
        if (!"layout/home_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        return new HomeFragmentBinding(bindingComponent, view);
      }
      case  45: {
        if (!"layout/input_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for input_layout is invalid. Received: " + tag);
        }
        return new InputLayoutBinding(bindingComponent, view);
      }
      case  46: {
        if (!"layout/input_sms_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for input_sms_layout is invalid. Received: " + tag);
        }
        // Layout input_sms_layout is paired with InputBarBinding, while input_layout in the case
        // above uses InputLayoutBinding.
        return new InputBarBinding(bindingComponent, view);
      }
      case  47: {
        if (!"layout/item_add_out_contact_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_add_out_contact is invalid. Received: " + tag);
        }
        return new ItemAddOutContactBinding(bindingComponent, view);
      }
      case  48: {
        if (!"layout/item_chat_search_contact_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_chat_search_contact is invalid. Received: " + tag);
        }
        return new ItemChatSearchContactBinding(bindingComponent, view);
      }
      case  49: {
        if (!"layout/item_chat_selected_contact_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_chat_selected_contact is invalid. Received: " + tag);
        }
        return new ItemChatSelectedContactBinding(bindingComponent, view);
      }
      // Last case in this method; index 51 and above are handled only by createBindingPartTwo.
      case  50: {
        if (!"layout/item_chat_selected_contact_sub_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_chat_selected_contact_sub is invalid. Received: " + tag);
        }
        return new ItemChatSelectedContactSubBinding(bindingComponent, view);
      }
    }
    // Reached when the method is called with an index outside 1 to 50; getDataBinder never does
    // that, but this method is public and can be called directly.
    return null;
  }

  /**
   * Builds bindings for indices 51 to 91, with the same tag check as createBindingPartOne: each
   * case accepts only its own "layout/<name>_0" string and throws IllegalArgumentException for
   * anything else.
   */
  public final ViewDataBinding createBindingPartTwo(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // First case of this method; it must match the index 51 given to item_contact_depart in
      // layoutIndexById.
      case  51: {
        if (!"layout/item_contact_depart_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_contact_depart is invalid. Received: " + tag);
        }
        return new ItemContactDepartBinding(bindingComponent, view);
      }
      case  52: {
        if (!"layout/item_contact_person_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_contact_person is invalid. Received: " + tag);
        }
        return new ItemContactPersonBinding(bindingComponent, view);
      }
      case  53: {
        if (!"layout/item_conversation_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_conversation is invalid. Received: " + tag);
        }
        return new ItemConversationBinding(bindingComponent, view);
      }
      case  54: {
        if (!"layout/item_early_warning_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_early_warning is invalid. Received: " + tag);
        }
        return new ItemEarlyWarningBinding(bindingComponent, view);
      }
      case  55: {
        if (!"layout/item_group_address_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_group_address is invalid. Received: " + tag);
        }
        return new ItemGroupAddressBinding(bindingComponent, view);
      }
      case  56: {
        if (!"layout/item_group_member_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_group_member is invalid. Received: " + tag);
        }
        return new ItemGroupMemberBinding(bindingComponent, view);
      }
      case  57: {
        if (!"layout/item_group_out_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_group_out is invalid. Received: " + tag);
        }
        return new ItemGroupOutBinding(bindingComponent, view);
      }
      case  58: {
        if (!"layout/item_msg_time_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_msg_time is invalid. Received: " + tag);
        }
        return new ItemMsgTimeBinding(bindingComponent, view);
      }
      case  59: {
        if (!"layout/item_news_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
        }
        // Layout item_news is paired with ProfileCardBinding; its tag is "layout/item_news_0", not
        // a string based on the class name.
        return new ProfileCardBinding(bindingComponent, view);
      }
      case  60: {
        if (!"layout/item_phone_contact_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_phone_contact_list is invalid. Received: " + tag);
        }
        return new ItemPhoneContactListBinding(bindingComponent, view);
      }
      case  61: {
        if (!"layout/item_qunzhu_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_qunzhu is invalid. Received: " + tag);
        }
        return new ItemQunzhuBinding(bindingComponent, view);
      }
      case  62: {
        if (!"layout/item_receive_audio_message_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_receive_audio_message is invalid. Received: " + tag);
        }
        return new ItemReceiveAudioMessageBinding(bindingComponent, view);
      }
      case  63: {
        if (!"layout/item_receive_img_message_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_receive_img_message is invalid. Received: " + tag);
        }
        return new ItemReceiveImgMessageBinding(bindingComponent, view);
      }
      case  64: {
        if (!"layout/item_receive_message_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_receive_message is invalid. Received: " + tag);
        }
        return new ItemReceiveMessageBinding(bindingComponent, view);
      }
      case  65: {
        if (!"layout/item_receive_notice_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_receive_notice_layout is invalid. Received: " + tag);
        }
        return new ItemReceiveNoticeLayoutBinding(bindingComponent, view);
      }
      case  66: {
        if (!"layout/item_search_contact_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_search_contact is invalid. Received: " + tag);
        }
        return new ItemSearchContactBinding(bindingComponent, view);
      }
      case  67: {
        if (!"layout/item_search_group_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_search_group is invalid. Received: " + tag);
        }
        return new ItemSearchGroupBinding(bindingComponent, view);
      }
      case  68: {
        if (!"layout/item_search_msg_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_search_msg is invalid. Received: " + tag);
        }
        return new ItemSearchMsgBinding(bindingComponent, view);
      }
      case  69: {
        if (!"layout/item_search_sms_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_search_sms is invalid. Received: " + tag);
        }
        return new ItemSearchSmsBinding(bindingComponent, view);
      }
      case  70: {
        if (!"layout/item_send_audio_message_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_send_audio_message is invalid. Received: " + tag);
        }
        return new ItemSendAudioMessageBinding(bindingComponent, view);
      }
      case  71: {
        if (!"layout/item_send_img_message_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_send_img_message is invalid. Received: " + tag);
        }
        return new ItemSendImgMessageBinding(bindingComponent, view);
      }
      case  72: {
        if (!"layout/item_send_message_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_send_message is invalid. Received: " + tag);
        }
        // Layout item_send_message is paired with MessageItemBinding, whereas the receive
        // counterpart item_receive_message uses ItemReceiveMessageBinding.
        return new MessageItemBinding(bindingComponent, view);
      }
      case  73: {
        if (!"layout/item_send_news_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_send_news is invalid. Received: " + tag);
        }
        return new ItemSendNewsBinding(bindingComponent, view);
      }
      case  74: {
        if (!"layout/item_send_sms_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_send_sms is invalid. Received: " + tag);
        }
        return new ItemSendSmsBinding(bindingComponent, view);
      }
      case  75: {
        if (!"layout/item_work_app_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_work_app is invalid. Received: " + tag);
        }
        return new ItemWorkAppBinding(bindingComponent, view);
      }
      case  76: {
        if (!"layout/item_work_banner_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_work_banner is invalid. Received: " + tag);
        }
        return new ItemWorkBannerBinding(bindingComponent, view);
      }
      case  77: {
        if (!"layout/layout_work_app_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_work_app_fragment is invalid. Received: " + tag);
        }
        return new LayoutWorkAppFragmentBinding(bindingComponent, view);
      }
      case  78: {
        if (!"layout/login_dialog_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for login_dialog is invalid. Received: " + tag);
        }
        return new LoginDialogBinding(bindingComponent, view);
      }
      case  79: {
        if (!"layout/message_input_view_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for message_input_view is invalid. Received: " + tag);
        }
        return new MessageInputViewBinding(bindingComponent, view);
      }
      case  80: {
        if (!"layout/msg_delete_dialog_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for msg_delete_dialog is invalid. Received: " + tag);
        }
        return new MsgDeleteDialogBinding(bindingComponent, view);
      }
      case  81: {
        if (!"layout/msg_long_click_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for msg_long_click_layout is invalid. Received: " + tag);
        }
        return new MsgLongClickLayoutBinding(bindingComponent, view);
      }
      case  82: {
        if (!"layout/new_empty_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for new_empty_layout is invalid. Received: " + tag);
        }
        return new NewEmptyLayoutBinding(bindingComponent, view);
      }
      case  83: {
        if (!"layout/no_net_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for no_net_layout is invalid. Received: " + tag);
        }
        // Layout no_net_layout is paired with NoNetLayoutBinding, not with the ActivitySplashBinding
        // used for activity_splash.
        return new NoNetLayoutBinding(bindingComponent, view);
      }
      case  84: {
        if (!"layout/person_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for person_fragment is invalid. Received: " + tag);
        }
        return new PersonFragmentBinding(bindingComponent, view);
      }
      case  85: {
        if (!"layout/person_info_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for person_info is invalid. Received: " + tag);
        }
        return new PersonInfoBinding(bindingComponent, view);
      }
      case  86: {
        if (!"layout/search_empty_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for search_empty_layout is invalid. Received: " + tag);
        }
        // Layout search_empty_layout is paired with ItemIconTitleBinding.
        return new ItemIconTitleBinding(bindingComponent, view);
      }
      case  87: {
        if (!"layout/sms_tip_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for sms_tip_layout is invalid. Received: " + tag);
        }
        return new SmsTipLayoutBinding(bindingComponent, view);
      }
      case  88: {
        if (!"layout/splash_no_net_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for splash_no_net is invalid. Received: " + tag);
        }
        return new SplashNoNetBinding(bindingComponent, view);
      }
      case  89: {
        if (!"layout/test_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for test_activity is invalid. Received: " + tag);
        }
        return new TestActivityBinding(bindingComponent, view);
      }
      case  90: {
        if (!"layout/title_head_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for title_head is invalid. Received: " + tag);
        }
        return new TitleHeadBinding(bindingComponent, view);
      }
      // Highest index in the table; it reaches this method because (91 - 1) / 50 = 1.
      case  91: {
        if (!"layout/work_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for work_fragment is invalid. Received: " + tag);
        }
        return new MainActivityBinding(bindingComponent, view);
      }
    }
    // Reached for any index outside 51 to 91 when this method is called directly.
    return null;
  }

  /**
   * Holds the reverse table from root-view tag string to layout resource id; getLayoutId is the
   * only reader in this class.
   */
  public static class LayoutTagIds {
    /**
     * One entry per layout, 91 in all, keyed by the same tag strings the switch cases compare
     * against; 91 is the initial capacity passed to HashMap, not a size limit.
     */
    public static final HashMap<String, Integer> idByTag = new HashMap<String, Integer>(91);

    static {
      // Each key is "layout/" plus the layout name plus "_0"; a key that differs from the string
      // in the matching switch case would let getLayoutId find the layout while getDataBinder
      // rejects the same tag.
      idByTag.put("layout/activity_add_out_contact_0", R.layout.activity_add_out_contact);
      idByTag.put("layout/activity_add_reason_0", R.layout.activity_add_reason);
      idByTag.put("layout/activity_change_password_0", R.layout.activity_change_password);
      idByTag.put("layout/activity_chat_search_contact_0", R.layout.activity_chat_search_contact);
      idByTag.put("layout/activity_delete_group_0", R.layout.activity_delete_group);
      idByTag.put("layout/activity_early_warning_0", R.layout.activity_early_warning);
      idByTag.put("layout/activity_find_password_0", R.layout.activity_find_password);
      idByTag.put("layout/activity_group_address_0", R.layout.activity_group_address);
      idByTag.put("layout/activity_group_info_0", R.layout.activity_group_info);
      idByTag.put("layout/activity_group_member_0", R.layout.activity_group_member);
      idByTag.put("layout/activity_group_name_0", R.layout.activity_group_name);
      idByTag.put("layout/activity_group_out_0", R.layout.activity_group_out);
      idByTag.put("layout/activity_group_setting_0", R.layout.activity_group_setting);
      idByTag.put("layout/activity_launch_group_0", R.layout.activity_launch_group);
      idByTag.put("layout/activity_login_0", R.layout.activity_login);
      idByTag.put("layout/activity_main_0", R.layout.activity_main);
      idByTag.put("layout/activity_message_0", R.layout.activity_message);
      idByTag.put("layout/activity_message_preview_0", R.layout.activity_message_preview);
      idByTag.put("layout/activity_more_msg_0", R.layout.activity_more_msg);
      idByTag.put("layout/activity_new_contact_0", R.layout.activity_new_contact);
      idByTag.put("layout/activity_organization_0", R.layout.activity_organization);
      idByTag.put("layout/activity_out_contact_0", R.layout.activity_out_contact);
      idByTag.put("layout/activity_phone_contact_0", R.layout.activity_phone_contact);
      idByTag.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
      idByTag.put("layout/activity_search_0", R.layout.activity_search);
      idByTag.put("layout/activity_search_history_0", R.layout.activity_search_history);
      idByTag.put("layout/activity_search_org_contact_0", R.layout.activity_search_org_contact);
      idByTag.put("layout/activity_select_member_0", R.layout.activity_select_member);
      idByTag.put("layout/activity_selected_contact_0", R.layout.activity_selected_contact);
      idByTag.put("layout/activity_send_sms_0", R.layout.activity_send_sms);
      idByTag.put("layout/activity_setting_0", R.layout.activity_setting);
      idByTag.put("layout/activity_sms_search_0", R.layout.activity_sms_search);
      idByTag.put("layout/activity_splash_0", R.layout.activity_splash);
      idByTag.put("layout/activity_webview_0", R.layout.activity_webview);
      idByTag.put("layout/add_new_contact_apply_0", R.layout.add_new_contact_apply);
      idByTag.put("layout/add_out_contact_apply_0", R.layout.add_out_contact_apply);
      idByTag.put("layout/audio_anim_layout_0", R.layout.audio_anim_layout);
      idByTag.put("layout/banner_layout_0", R.layout.banner_layout);
      idByTag.put("layout/contact_fragment_0", R.layout.contact_fragment);
      idByTag.put("layout/dialog_common_0", R.layout.dialog_common);
      idByTag.put("layout/dialog_logout_0", R.layout.dialog_logout);
      idByTag.put("layout/dialog_upgrade_0", R.layout.dialog_upgrade);
      idByTag.put("layout/empty_search_sms_0", R.layout.empty_search_sms);
      idByTag.put("layout/home_fragment_0", R.layout.home_fragment);
      idByTag.put("layout/input_layout_0", R.layout.input_layout);
      idByTag.put("layout/input_sms_layout_0", R.layout.input_sms_layout);
      idByTag.put("layout/item_add_out_contact_0", R.layout.item_add_out_contact);
      idByTag.put("layout/item_chat_search_contact_0", R.layout.item_chat_search_contact);
      idByTag.put("layout/item_chat_selected_contact_0", R.layout.item_chat_selected_contact);
      idByTag.put("layout/item_chat_selected_contact_sub_0", R.layout.item_chat_selected_contact_sub);
      idByTag.put("layout/item_contact_depart_0", R.layout.item_contact_depart);
      idByTag.put("layout/item_contact_person_0", R.layout.item_contact_person);
      idByTag.put("layout/item_conversation_0", R.layout.item_conversation);
      idByTag.put("layout/item_early_warning_0", R.layout.item_early_warning);
      idByTag.put("layout/item_group_address_0", R.layout.item_group_address);
      idByTag.put("layout/item_group_member_0", R.layout.item_group_member);
      idByTag.put("layout/item_group_out_0", R.layout.item_group_out);
      idByTag.put("layout/item_msg_time_0", R.layout.item_msg_time);
      idByTag.put("layout/item_news_0", R.layout.item_news);
      idByTag.put("layout/item_phone_contact_list_0", R.layout.item_phone_contact_list);
      idByTag.put("layout/item_qunzhu_0", R.layout.item_qunzhu);
      idByTag.put("layout/item_receive_audio_message_0", R.layout.item_receive_audio_message);
      idByTag.put("layout/item_receive_img_message_0", R.layout.item_receive_img_message);
      idByTag.put("layout/item_receive_message_0", R.layout.item_receive_message);
      idByTag.put("layout/item_receive_notice_layout_0", R.layout.item_receive_notice_layout);
      idByTag.put("layout/item_search_contact_0", R.layout.item_search_contact);
      idByTag.put("layout/item_search_group_0", R.layout.item_search_group);
      idByTag.put("layout/item_search_msg_0", R.layout.item_search_msg);
      idByTag.put("layout/item_search_sms_0", R.layout.item_search_sms);
      idByTag.put("layout/item_send_audio_message_0", R.layout.item_send_audio_message);
      idByTag.put("layout/item_send_img_message_0", R.layout.item_send_img_message);
      idByTag.put("layout/item_send_message_0", R.layout.item_send_message);
      idByTag.put("layout/item_send_news_0", R.layout.item_send_news);
      idByTag.put("layout/item_send_sms_0", R.layout.item_send_sms);
      idByTag.put("layout/item_work_app_0", R.layout.item_work_app);
      idByTag.put("layout/item_work_banner_0", R.layout.item_work_banner);
      idByTag.put("layout/layout_work_app_fragment_0", R.layout.layout_work_app_fragment);
      idByTag.put("layout/login_dialog_0", R.layout.login_dialog);
      idByTag.put("layout/message_input_view_0", R.layout.message_input_view);
      idByTag.put("layout/msg_delete_dialog_0", R.layout.msg_delete_dialog);
      idByTag.put("layout/msg_long_click_layout_0", R.layout.msg_long_click_layout);
      idByTag.put("layout/new_empty_layout_0", R.layout.new_empty_layout);
      idByTag.put("layout/no_net_layout_0", R.layout.no_net_layout);
      idByTag.put("layout/person_fragment_0", R.layout.person_fragment);
      idByTag.put("layout/person_info_0", R.layout.person_info);
      idByTag.put("layout/search_empty_layout_0", R.layout.search_empty_layout);
      idByTag.put("layout/sms_tip_layout_0", R.layout.sms_tip_layout);
      idByTag.put("layout/splash_no_net_0", R.layout.splash_no_net);
      idByTag.put("layout/test_activity_0", R.layout.test_activity);
      idByTag.put("layout/title_head_0", R.layout.title_head);
      // Last entry; a layout added to layoutIndexById needs a matching line here so that
      // getLayoutId returns its id instead of 0.
      idByTag.put("layout/work_fragment_0", R.layout.work_fragment);
    }
  }
}
