/*
 * Settings screen for one conversation, either a group chat or a one-to-one chat, chosen by
 * whether the launching intent carries a group id. onCreate reads the intent, registers on the
 * event bus and calls initViews, which shows the group or person section, restores the
 * do-not-disturb switch from SPUtils shortly afterwards and, for groups, fetches the members. The
 * member list fills the count, up to five avatars and the owner-only controls. Taps open other
 * screens, the quit confirmation or the do-not-disturb request. Group updates, member changes and
 * onResume each rerun part of this setup, and the switch state is stored under a key built from
 * the account and conversation ids.
 */
package com.dorvolia.haiqixin.notice.ui.group;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorvolia.base.view.SwitchButton;
import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.base.CommonDialog;
import com.dorvolia.haiqixin.contact.response.OrgInfo;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.notice.bean.DisturbRequest;
import com.dorvolia.haiqixin.notice.controller.DisturbController;
import com.dorvolia.haiqixin.notice.controller.QueryMemberController;
import com.dorvolia.haiqixin.notice.controller.QuitController;
import com.dorvolia.haiqixin.notice.event.ConversationEvent;
import com.dorvolia.haiqixin.notice.event.ExitGroupEvent;
import com.dorvolia.haiqixin.notice.event.GroupUpdateEvent;
import com.dorvolia.haiqixin.notice.event.MemberEvent;
import com.dorvolia.haiqixin.notice.response.CreateGroupResponses;
import com.dorvolia.haiqixin.notice.response.PersonInfo;
import com.dorvolia.haiqixin.ui.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AccountManager;
import unnamed.AppNavigator;
import unnamed.ContactManager;
import unnamed.EventBusUtils;
import unnamed.GroupSettingBinding;
import unnamed.ImageLoader2;
import unnamed.Logger;
import androidx.databinding.DataBindingUtil;

public class GroupSettingActivity extends BaseActivity implements View.OnClickListener,SwitchButton.OnToggleSwitchListener{

    public GroupSettingBinding binding;

    public static String TAG=GroupSettingActivity.class.getSimpleName();

    /**
     * Group details from the intent; set only when a group id was passed, and read by the
     * group-only paths.
     */
    public CreateGroupResponses group;

    /**
     * Non-empty only for group chats; isGroup and the type field of the disturb request both
     * derive from it.
     */
    public String groupId;

    /**
     * Id used for the do-not-disturb key, the requests and the posted events: the group id for
     * groups, the person's id for one-to-one chats.
     */
    public String conversationId;

    public CommonDialog commonDialog;

    public PersonInfo person;

    /**
     * Latest member list from the server, handed on to the remove, add and member-list screens.
     */
    public List<OrgInfo> members=new ArrayList<>();

    /**
     * First entry of the member list, or null before members load or when the list is empty;
     * isOwner compares its user id with the account's.
     */
    public OrgInfo owner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_setting);
        // Registration is paired with the unregister in onDestroy; both subscriber methods receive
        // events on the main thread.
        EventBusUtils.register(this);
        groupId=getIntent().getStringExtra("extra_group");
        // Without a group id the intent has to carry a PersonInfo under extra_key, whose id
        // becomes the conversation id.
        if (TextUtils.isEmpty(groupId)){
            person= (PersonInfo) getIntent().getSerializableExtra("extra_key");
            conversationId=person.getId();
        }else {
            group= (CreateGroupResponses) getIntent().getSerializableExtra("extra_group_info");
            conversationId=groupId;
        }
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupUpdateEvent(GroupUpdateEvent event){
        if (!TextUtils.isEmpty(event.responses.headImage)){
            group.setHeadImage(event.responses.headImage);
        }
        if (!TextUtils.isEmpty(event.responses.name)){
            group.setName(event.responses.name);
        }
        conversationId=group.id;
        initViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMemberEvent(MemberEvent event){
        Logger.d(TAG,"refresh member");
        if (isGroup())
            loadMembers();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isGroup())
            initViews();
    }

    /**
     * Sends the opposite of the switch's current state: isOnRight true sends flag "0" and false
     * sends "1"; type is "0" for a person and "1" for a group.
     */
    public final void toggleDisturb(){
        String toggle=binding.disturbSwitch.isOnRight() ? "0":"1";
        DisturbRequest request=new DisturbRequest();
        request.setConversationId(conversationId);
        request.setNotDisturbFlag(toggle);
        request.setUserId(AccountManager.getInstance().getUserId());
        request.setType(TextUtils.isEmpty(groupId)?"0":"1");
        DisturbController controller=new DisturbController(this, new DisturbController.Listener() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(boolean success) {
                if (success){
                    // The switch flips only after a confirmed success; the ConversationEvent is
                    // tagged with this conversation's id.
                    binding.disturbSwitch.toggle();
                    //更新全局，通知刷新
                    MemberEvent event=new MemberEvent();
                    EventBus.getDefault().post(event);
                    ConversationEvent convEvent=new ConversationEvent();
                    convEvent.roomId=conversationId;
                    EventBus.getDefault().post(convEvent);
                }else {
                    ToastUtils.showShort(R.string.tip_disturb_failed);
                }
            }

            @Override
            public void onError(Throwable error) {
                ToastUtils.showShort(R.string.tip_disturb_failed);
            }
        });
        controller.setDisturb(request);
    }

    public final void loadMembers(){
        QueryMemberController controller=new QueryMemberController(this, new QueryMemberController.Listener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<OrgInfo> infos) {
                // Stores the list for the screens opened from here before drawing it.
                members=infos;
                updateMembers(infos);
            }

            @Override
            public void onError(Throwable error) {

            }
        });
        controller.queryMembers(groupId);
    }

    /**
     * Redraws the member area: owner-only controls when the account matches the first member, the
     * member count, and one avatar slot per member for at most the first five, e.g. with 3 members
     * slots 1 to 3 show avatars and slots 4 and 5 become invisible.
     */
    public final void updateMembers(List<OrgInfo> data){
        //管理员
        owner=data.isEmpty() ? null : data.get(0);
        // With an empty list no owner is known, so the quit and remove controls keep whatever
        // state they already had.
        if (owner!=null){
            if (isOwner()){
                binding.groupInfoView.setOnClickListener(this);
                binding.groupInfoArrow.setVisibility(View.VISIBLE);
                // The owner gets the clickable group-info row and the remove option but no quit
                // button; any other member gets quit and a hidden, disabled remove option.
                binding.quitButton.setVisibility(View.GONE);
                binding.removeMemberView.setEnabled(true);
                binding.removeMemberView.setVisibility(View.VISIBLE);
            }else {
                binding.quitButton.setVisibility(View.VISIBLE);
                binding.quitButton.setText(R.string.quit);
                binding.groupInfoArrow.setVisibility(View.GONE);
                binding.removeMemberView.setEnabled(false);
                binding.removeMemberView.setVisibility(View.INVISIBLE);
            }

        }
        binding.memberCount.setText(String.valueOf(data.size()));
        if (data.size()>0){
            OrgInfo info=data.get(0);
            binding.memberAvatar1.setVisibility(View.VISIBLE);
            ImageLoader2.loadAvatar(binding.memberAvatar1,info.getHeadImage());
        }else {
            binding.memberAvatar1.setVisibility(View.INVISIBLE);
        }
        if (data.size()>1){
            OrgInfo info=data.get(1);
            binding.memberAvatar2.setVisibility(View.VISIBLE);
            ImageLoader2.loadAvatar(binding.memberAvatar2,info.getHeadImage());
        }else {
            binding.memberAvatar2.setVisibility(View.INVISIBLE);
        }
        if (data.size()>2){
            OrgInfo info=data.get(2);
            binding.memberAvatar3.setVisibility(View.VISIBLE);
            ImageLoader2.loadAvatar(binding.memberAvatar3,info.getHeadImage());
        }else {
            binding.memberAvatar3.setVisibility(View.INVISIBLE);
        }
        if (data.size()>3){
            OrgInfo info=data.get(3);
            binding.memberAvatar4.setVisibility(View.VISIBLE);
            ImageLoader2.loadAvatar(binding.memberAvatar4,info.getHeadImage());
        }else {
            binding.memberAvatar4.setVisibility(View.INVISIBLE);
        }
        if (data.size()>4){
            OrgInfo info=data.get(4);
            binding.memberAvatar5.setVisibility(View.VISIBLE);
            ImageLoader2.loadAvatar(binding.memberAvatar5,info.getHeadImage());
        }else {
            binding.memberAvatar5.setVisibility(View.INVISIBLE);
        }
    }

    public final void quitGroup(){
        QuitController controller=new QuitController(this, new QuitController.Listener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResponse response) {
                // Only a successful reply leaves the group; an unsuccessful one shows the server's
                // message, and the error callback does nothing.
                if (response.success){
                    exitGroup();
                }else {
                    ToastUtils.showShort(response.message);
                }
            }

            @Override
            public void onError(Throwable error) {

            }
        });
        controller.quit(groupId);
    }

    /**
     * Rebinds every click listener and redraws the header each time it runs; onCreate, onResume in
     * group mode and the group-update handler all call it.
     */
    public final void initViews(){
        binding.titleBar.setTitle(getString(R.string.talk_detail));
        binding.addMemberView.setOnClickListener(this);
        binding.createGroupView.setOnClickListener(this);
        binding.removeMemberView.setOnClickListener(this);
        binding.searchMsgView.setOnClickListener(this);
        binding.quitButton.setOnClickListener(this);
        binding.memberListView.setOnClickListener(this);
        binding.personAvatar.setOnClickListener(this);
        binding.disturbSwitch.setOnToggleSwitchListener(this);
        binding.disturbSwitch.setOnClickListener(this);
        if (isGroup()){
            binding.groupLayout.setVisibility(View.VISIBLE);
            binding.personLayout.setVisibility(View.GONE);
            binding.groupName.setText(group.getName());
            ImageLoader2.loadAvatar(binding.groupAvatar,group.getHeadImage());
            //非群主退出
            binding.quitButton.setVisibility(View.VISIBLE);
            // restore the saved do-not-disturb state for this conversation
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    boolean isAllow=SPUtils.getInstance().getBoolean(AccountManager.getInstance().getUserId()+"_"+conversationId);
                    binding.disturbSwitch.setSwitch(isAllow);
                }
            },100);
            // Each run of initViews in group mode starts a fresh member query, which in turn
            // redraws the owner controls.
            loadMembers();
        }else {
            binding.personLayout.setVisibility(View.VISIBLE);
            binding.groupLayout.setVisibility(View.GONE);
            binding.quitButton.setVisibility(View.GONE);
            ImageLoader2.loadAvatar(binding.personAvatar,person.getHeadImage());
            binding.personName.setText(person.getUserName());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    boolean isAllow=SPUtils.getInstance().getBoolean(AccountManager.getInstance().getUserId()+"_"+conversationId);
                    binding.disturbSwitch.setSwitch(isAllow);

                }
            },100);
            String type=person.getIsExternalContacts();
            // Create-group is hidden when the contact's external flag is "0" and shown for any
            // other value, including null.
            if (TextUtils.equals("0",type)){
                binding.createGroupView.setVisibility(View.GONE);
            }else {
                binding.createGroupView.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void exitGroup(){
        // Returns to the main screen, posts an ExitGroupEvent carrying the group id, then closes
        // this screen.
        AppNavigator.getInstance().returnToMain();
        ExitGroupEvent event=new ExitGroupEvent();
        event.setGroupId(groupId);
        EventBus.getDefault().post(event);
        finish();
    }

    public final boolean isGroup(){
        return !TextUtils.isEmpty(groupId);
    }

    public final boolean isOwner(){
        // False until members have loaded, since owner is null before then.
        boolean isOwner=owner!=null && TextUtils.equals(AccountManager.getInstance().getUserId(),owner.getUserId());
        return isOwner;
    }

    @Override
    public void onToggle(View view, boolean on) {
        if (view==binding.disturbSwitch){
            SPUtils.getInstance().put(AccountManager.getInstance().getUserId()+"_"+conversationId,on);
        }
    }

    @Override
    public void onClick(View view) {
        // The click listener for groupInfoView is only set in updateMembers when the account is
        // the owner.
        if (view==binding.groupInfoView){
            Intent intent=new Intent(this,GroupInfoActivity.class);
            intent.putExtra("extra_key",group);
            startActivity(intent);
        }else if (view==binding.removeMemberView){
            //移除
            Intent intent=new Intent(this,GroupDeleteActivity.class);
            intent.putExtra("extra_key", (Serializable) members);
            intent.putExtra("extra_group", groupId);
            startActivity(intent);
        }else if (view==binding.addMemberView){
            // Clears sticky events, then opens LaunchGroupActivity in mode 2 with the group id and
            // current members; the create-group branch below opens it in mode 1 with the chat
            // partner instead.
            EventBusUtils.clearStickyEvents();
            Intent intent=new Intent(this,LaunchGroupActivity.class);
            intent.putExtra("extra_key", 2);
            intent.putExtra("extra_group", conversationId);
            intent.putExtra("extra_group_info",(Serializable) members);
            startActivity(intent);
        }else if (view==binding.searchMsgView){
            //search
            Intent intent=new Intent(this,SearchMsgActivity.class);
            intent.putExtra("extra_key", conversationId);
            startActivity(intent);
        }else if (view==binding.createGroupView){
            Intent intent=new Intent(this,LaunchGroupActivity.class);
            intent.putExtra("extra_group", conversationId);
            intent.putExtra("extra_key", 1);
            intent.putExtra("extra_group_info",person);
            startActivity(intent);
        }else if (view==binding.memberListView){
            Intent intent=new Intent(this,GroupMemberActivity.class);
            intent.putExtra("extra_group_info",(Serializable) members);
            startActivity(intent);
        }else if (view==binding.personAvatar){
            ContactManager.getInstance().openPersonDetail(person.getId());
        }else if (view==binding.quitButton){
            // The confirmation dialog appears only once an owner is known, i.e. after members have
            // loaded; confirming calls quitGroup.
            if (owner!=null){
                commonDialog = new CommonDialog();
                commonDialog.cancelable(false);
                commonDialog.setCertainListener(new CommonDialog.CertainListener() {
                    @Override
                    public void onCertainButtonClick() {
                        quitGroup();
                    }
                });
                commonDialog.showAnyway(getSupportFragmentManager(), "CommonDialog");
            }
        }else if (view==binding.disturbSwitch){
            //消息免打扰
            toggleDisturb();
        }
    }
}
