/*
 * Reviews the current selection held in the OrgViewModel shared through GroupCache and lets the
 * user remove entries. loadPreselected copies the view model's list into candidateOrgs, which the
 * adapter displays, and into selectedContacts, which is keyed by id. onCheck removes entries, and
 * the title count follows selectedContacts. The right title submits the remaining entries, either
 * creating a group or adding members according to isNormalType(). Every finish writes the
 * remaining map back through postOrgMap.
 */
package com.dorvolia.haiqixin.notice.ui.group;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.contact.response.OrgInfo;
import com.dorvolia.haiqixin.dao.entitiy.UserInfo;
import com.dorvolia.haiqixin.notice.controller.CreateGroupController;
import com.dorvolia.haiqixin.notice.event.GroupEvent;
import com.dorvolia.haiqixin.notice.event.MemberEvent;
import com.dorvolia.haiqixin.notice.request.CreateGroupRequest;
import com.dorvolia.haiqixin.notice.request.GroupMemberRequest;
import com.dorvolia.haiqixin.notice.response.CreateGroupResponses;
import com.dorvolia.haiqixin.notice.ui.BaseGroupActivity;
import com.dorvolia.haiqixin.view.TitleBar;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import unnamed.SelectedContactAdapter;
import unnamed.ClickGuard;
import unnamed.DaoManager;
import unnamed.SelectedContactBinding;
import unnamed.EventBusUtils;
import unnamed.GroupCache;
import unnamed.Logger;
import unnamed.OrgViewModel;
import androidx.databinding.DataBindingUtil;

/**
 * 已选成员列表
 */
public class SelectedContactActivity extends BaseGroupActivity implements SelectedContactAdapter.OnCheckListener, TitleBar.TitleClickListener {

    //空间绑定
    public SelectedContactBinding binding;

    /**
     * Its onCheck callback is the only path that shrinks the selection.
     */
    public SelectedContactAdapter contactAdapter;

    /** 保存选中的用户信息 */
    public LinkedHashMap<String, OrgInfo> selectedContacts = new LinkedHashMap<>();

    //群界面上预选得成员
    public List<OrgInfo> candidateOrgs = new ArrayList<>();

    /**
     * A shortcut to the binding's list view, set in onCreate before it is used.
     */
    public RecyclerView recyclerView;

    /**
     * Stays null when GroupCache holds no view model. In that case nothing is loaded, and finish
     * and clickRight write nothing back.
     */
    public OrgViewModel orgViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定布局
        binding = DataBindingUtil.setContentView(this, R.layout.activity_selected_contact);
        binding.titleBar.setRightVisible(true);
        binding.titleBar.setClickListener(this);
        binding.titleBar.setTitle(R.string.txt_check);
        recyclerView = binding.recyclerView;

        // loadPreselected must run before updateSelectedCount and setData, because both read the
        // collections it fills.
        loadPreselected();
        updateSelectedCount();

        contactAdapter = new SelectedContactAdapter(this);
        contactAdapter.setListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(contactAdapter);
        // The adapter shows candidateOrgs in the order the view model held them.
        contactAdapter.setData(candidateOrgs);
    }

    /**
     * 新成员添加上事件
     *
     * @param isSuccess true:成功
     */
    @Override
    public void onMembersAdded(boolean isSuccess) {
        super.onMembersAdded(isSuccess);
        if (isSuccess) {
            // On success every screen is closed with finishAll. This screen's finish also writes
            // the selection back before the MemberEvent is posted.
            EventBusUtils.finishAll();
            finish();
            EventBus.getDefault().post(new MemberEvent());
        }
    }

    /**
     * 添加成员到群
     */
    public final void addGroupMembers(List<String> dptIdList, List<String> userIdList) {
        GroupMemberRequest request = new GroupMemberRequest();
        request.setUserIdList(userIdList);
        request.setDeptIdList(dptIdList);
        request.setGroupId(groupId);

        addMembers(request);
    }

    /**
     * 创建新的群
     */
    public final void createGroup(List<String> dptIdList, List<String> userIdList) {
        CreateGroupRequest request = new CreateGroupRequest();
        request.setUserIdList(userIdList);
        request.setDeptId(dptIdList);

        // No loading dialog is shown here, and errors are ignored, so a failed create leaves this
        // screen open unchanged.
        new CreateGroupController(this, new CreateGroupController.Listener() {
            @Override
            public void onSuccess(CreateGroupResponses responses) {
                EventBusUtils.finishAll();
                GroupEvent event = new GroupEvent();
                event.setResponses(responses);
                EventBus.getDefault().post(event);
                // finish runs after the GroupEvent is posted, and it writes the selection back to
                // the view model.
                finish();
            }

            @Override
            public void onError(Throwable error) {

            }

            @Override
            public void onComplete() {

            }
        }).createGroup(request);
    }

    /**
     * 提交选择的人员和机构
     */
    public final void submitSelection() {
        List<String> deptIdList = new ArrayList<>();
        List<String> userIdList = new ArrayList<>();
        List<UserInfo> friendList = new ArrayList<>();

        // The map is iterated in insertion order, so ids keep the order in which entries were
        // preselected. The split matches LaunchGroupActivity: a non-empty show type makes a user,
        // and an empty one makes a department.
        for (Map.Entry<String, OrgInfo> entry : selectedContacts.entrySet()) {
            OrgInfo info = entry.getValue();
            UserInfo user = new UserInfo();
            if (!TextUtils.isEmpty(info.getShowType())) {
                userIdList.add(info.getId());
                user.setHead(info.getHeadImage());
                user.setName(info.getUserName());
                user.setUId(info.getId());
                friendList.add(user);
            } else {
                deptIdList.add(info.getId());
            }
        }

        // Users are stored locally before the request is sent, whatever its outcome.
        DaoManager.getInstance().getUserDao().saveAll(friendList);

        if (isNormalType()) {
            createGroup(deptIdList, userIdList);
        } else {
            addGroupMembers(deptIdList, userIdList);
        }
    }

    /**
     * 更新选中人数
     */
    public final void updateSelectedCount() {
        // An empty selection shows the check-none text; otherwise the count is formatted into the
        // confirm string, so 2 entries fill it with 2.
        if (selectedContacts.size() == 0) {
            binding.titleBar.setRightTitle(getString(R.string.txt_check_none));
        } else {
            String title = String.format(getString(R.string.txt_create_confirm), selectedContacts.size());
            binding.titleBar.setRightTitle(title);
        }
    }

    @Override
    public void onCheck(int pos, OrgInfo userInfo) {
        // Only removal is possible here. An id that is no longer in the map changes nothing, but
        // the count is still refreshed.
        if (selectedContacts.containsKey(userInfo.getId())) {
            selectedContacts.remove(userInfo.getId());
            // The row is removed from the adapter, so the list and the map shrink together.
            contactAdapter.remove(userInfo);
        }
        updateSelectedCount();
        Logger.log("SelectedContactActivity", "check size:" + selectedContacts.size()+"/"+candidateOrgs.size()+","+pos);
    }

    @Override
    public void finish() {
        Logger.log("SelectedContactActivity","finish,setContactData");
        // Every finish writes the remaining selection back to the shared view model, so the
        // launching screen sees the removals. With no cached view model there is none to write.
        if (orgViewModel != null) {
            orgViewModel.postOrgMap(selectedContacts);
        }
        super.finish();
    }

    @Override
    public void clickRight() {
        // When ClickGuard.canClick() returns false, nothing happens. Otherwise the request is
        // started, and the current map is written back immediately, before any result.
        if (ClickGuard.canClick()) {
            submitSelection();
            if (orgViewModel != null) {
                orgViewModel.postOrgMap(selectedContacts);
            }
        }
    }

    /**
     * 加载预先选中的名单
     */
    public final void loadPreselected() {
        orgViewModel = GroupCache.getInstance().getGroupModel();
        Logger.log("SelectedContactActivity", "" + orgViewModel);
        // Without a cached view model or a value in it, both collections stay empty and the title
        // shows the check-none text.
        if (orgViewModel != null && orgViewModel.orgsLiveData.getValue() != null) {
            candidateOrgs.addAll(orgViewModel.orgsLiveData.getValue());
            // Keying by id collapses duplicates: a list of A (id 1), B (id 2) and another id 1
            // entry gives 2 map entries, where the later id-1 entry replaces the earlier value but
            // keeps the first position.
            for (int i = 0; i < candidateOrgs.size(); i++) {
                OrgInfo info = candidateOrgs.get(i);
                selectedContacts.put(info.getId(), info);
            }
        }
    }
}
