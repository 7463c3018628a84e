/*
 * Builds a selection of people and departments, then either creates a new group or adds them to
 * the existing group, depending on isNormalType() from the base class. onCreate reads the launch
 * mode and an optional preset from the intent. initViews wires the views, takes the OrgViewModel
 * shared through GroupCache and applies the presets. loadCurrentOrg then fetches the user's
 * organisation asynchronously. The selection lives in the view model's orgsLiveData, and an
 * observer mirrors it into selectedOrgs, which drives both the title-bar count and
 * submitSelection.
 */
package com.dorvolia.haiqixin.notice.ui.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.contact.controller.CurrentOrgController;
import com.dorvolia.haiqixin.contact.response.OrgInfo;
import com.dorvolia.haiqixin.dao.entitiy.UserInfo;
import com.dorvolia.haiqixin.notice.controller.CreateGroupController;
import com.dorvolia.haiqixin.notice.event.GroupEvent;
import com.dorvolia.haiqixin.notice.request.CreateGroupRequest;
import com.dorvolia.haiqixin.notice.request.GroupMemberRequest;
import com.dorvolia.haiqixin.notice.response.CreateGroupResponses;
import com.dorvolia.haiqixin.notice.response.PersonInfo;
import com.dorvolia.haiqixin.notice.ui.BaseGroupActivity;
import com.dorvolia.haiqixin.view.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.LaunchGroupBinding;
import unnamed.ClickGuard;
import unnamed.DaoManager;
import unnamed.EventBusUtils;
import unnamed.GroupCache;
import unnamed.Logger;
import unnamed.AppUtils2;
import unnamed.SpaceItemDecoration;
import unnamed.OrgViewModel;
import androidx.databinding.DataBindingUtil;
import unnamed.SelectedOrgAdapter;

/**
 * 群的二级界面
 */
public class LaunchGroupActivity extends BaseGroupActivity implements View.OnClickListener, TitleBar.TitleClickListener {

    //已选择的成员列表
    public List<OrgInfo> selectedOrgs = new ArrayList<>();

    public LaunchGroupBinding binding;

    /**
     * Held in GroupCache so that screens opened from here, such as SelectedContactActivity, read
     * and update the same selection through the same instance.
     */
    public OrgViewModel orgViewModel;

    public SelectedOrgAdapter orgAdapter;

    //启动方式：群和人
    public int launchMode;

    //外部群的列表
    public List<OrgInfo> presetGroupList;

    //外部用户信息
    public PersonInfo presetPerson;

    //当前机构
    public OrgInfo currentOrg;

    /**
     * 加载用户当前所在的机构信息
     */
    public final void loadCurrentOrg() {
        new CurrentOrgController(getBaseContext(), new CurrentOrgController.CurrentOrgListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(OrgInfo topOrg) {
                // A null result leaves currentOrg null, so the department entry in onClick then
                // starts the address list without any department extras.
                if (topOrg != null) {
                    currentOrg = topOrg;
                    binding.orgNameText.setText(topOrg.getName());
                }
            }

            @Override
            public void onError(Throwable error) {
                // Failures are only logged, and the organisation name text keeps whatever the
                // layout already shows.
                Logger.log("LaunchGroupActivity", error.getMessage());
            }
        }).loadCurrentOrg();
    }

    /**
     * 初始化界面
     */
    public final void initViews() {
        //设置标题
        if (isNormalType()) {
            // The same flag later makes submitSelection choose between createGroup and
            // addGroupMembers, so the title and the action always agree.
            binding.titleBar.setTitle(R.string.txt_create_group);
        } else {
            binding.titleBar.setTitle(R.string.txt_group_add_member);
        }
        // The right title acts as the submit button; updateSelectedCount sets its text, and
        // clickRight handles taps on it.
        binding.titleBar.setRightVisible(true);
        binding.titleBar.setClickListener(this);

        //设置搜索组件
        binding.searchLayout.setCanEdit(false);
        // The search box is not editable here; tapping it opens ChatSearchContactActivity instead.
        binding.searchLayout.setOnClickListener(this);

        binding.selectedButton.setOnClickListener(this);
        binding.outContactLayout.setOnClickListener(this);

        binding.addressBookLayout.setOnClickListener(this);
        binding.departLayout.setOnClickListener(this);

        orgAdapter = new SelectedOrgAdapter(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);

        binding.selectedRecyclerView.setLayoutManager(layoutManager);
        // Items are spaced 17dp apart, converted to pixels for the current screen density.
        binding.selectedRecyclerView.addItemDecoration(new SpaceItemDecoration(AppUtils2.dpToPx(this, 17f)));
        binding.selectedRecyclerView.setAdapter(orgAdapter);

        // A view model already in GroupCache is reused; otherwise one is created for this activity
        // and cached, so later screens find the same instance.
        orgViewModel = GroupCache.getInstance().getGroupModel();
        if (orgViewModel == null) {
            orgViewModel = ViewModelProviders.of(this).get(OrgViewModel.class);
            GroupCache.getInstance().setGroupModel(orgViewModel);

        }

        //存在值的情况下
        if (orgViewModel != null) {
            // A preset group list is placed in the search results, not in the selection.
            if (presetGroupList != null) {
                orgViewModel.searchResultsLiveData.setValue(presetGroupList);
            }
            if (orgViewModel.orgsLiveData.getValue() != null) {
                // This early copy lets the count show before the first observer callback; that
                // callback clears selectedOrgs before refilling it, so entries are not doubled.
                selectedOrgs.addAll(orgViewModel.orgsLiveData.getValue());
            }
            if (presetPerson != null) {
                OrgInfo info = new OrgInfo();
                info.setId(presetPerson.getId());
                // A non-empty show type marks the entry as a person in submitSelection; an empty
                // one marks a department.
                info.setShowType("1");
                info.setUserName(presetPerson.getUserName());
                info.setHeadImage(presetPerson.getHeadImage());
                List<OrgInfo> temp = new ArrayList<>();
                temp.add(info);
                // The single preset person replaces any earlier selection. selectedOrgs catches up
                // once the observer below delivers this value.
                orgViewModel.orgsLiveData.setValue(temp);
            }
        }

        updateSelectedCount();

        Logger.log("LaunchGroupActivity", "" + orgViewModel);

        orgViewModel.orgsLiveData.observe(this, new Observer<List<OrgInfo>>() {
            @Override
            public void onChanged(List<OrgInfo> orgInfoList) {
                // Clearing before refilling keeps selectedOrgs an exact mirror of the live list,
                // including when the list becomes null or empty.
                selectedOrgs.clear();
                if (orgInfoList != null && orgInfoList.size() > 0) {
                    binding.selectedLayout.setVisibility(View.VISIBLE);
                    selectedOrgs.addAll(orgInfoList);
                } else {
                    binding.selectedLayout.setVisibility(View.GONE);
                    selectedOrgs.addAll(new ArrayList<>());
                }
                updateSelectedCount();
                // The adapter is given the live list itself, which may be null.
                orgAdapter.setData(orgInfoList);
                Logger.log("LaunchGroupActivity", "onChanged:" + (orgInfoList == null ? 0 : orgInfoList.size()));
            }
        });
    }

    /**
     * 更新已选中的成员数量显示
     */
    public final void updateSelectedCount() {
        // Zero entries show the plain create text. Otherwise the count is formatted into the
        // confirm string, so 3 entries fill it with 3.
        bindOrgSummary(selectedOrgs, binding.selectedText, binding.selectedLayout);

        if (selectedOrgs.size() == 0) {
            binding.titleBar.setRightTitle(getString(R.string.txt_create));
        } else {
            String title = String.format(getString(R.string.txt_create_confirm), selectedOrgs.size());
            binding.titleBar.setRightTitle(title);
        }
    }

    @Override
    public void clickRight() {
        // With an empty selection only a toast appears. When ClickGuard.canClick() returns false,
        // the tap is dropped without submitting.
        if (selectedOrgs.size() > 0) {
            if (!ClickGuard.canClick()) {
                return;
            }
            submitSelection();
        } else {
            ToastUtils.showShort(R.string.txt_choose_one);
        }
    }

    @Override
    public void onClick(View v) {
        // Every branch passes launchMode and groupId under the same keys, so each opened screen
        // knows the mode and the target group.
        if (v == binding.searchLayout) {
            Intent intent = new Intent(this, ChatSearchContactActivity.class);
            intent.putExtra("extra_key", launchMode);
            intent.putExtra("extra_group", groupId);
            startActivity(intent);
        } else if (v == binding.selectedButton) {
            Intent intent = new Intent(this, SelectedContactActivity.class);
            intent.putExtra("extra_key", launchMode);
            intent.putExtra("extra_group", groupId);
            startActivity(intent);
        } else if (v == binding.outContactLayout) {
            Intent intent = new Intent(this, GroupOutContactActivity.class);
            intent.putExtra("extra_key", launchMode);
            intent.putExtra("extra_group", groupId);
            startActivity(intent);
        } else if (v == binding.addressBookLayout) {
            Intent intent = new Intent(this, GroupAddressListActivity.class);
            intent.putExtra("extra_key", launchMode);
            intent.putExtra("extra_group", groupId);
            startActivity(intent);
        } else if (v == binding.departLayout) {
            // The department entry opens the same address list as the address book entry, adding
            // the current organisation and its tree once loadCurrentOrg has succeeded.
            Intent intent = new Intent(this, GroupAddressListActivity.class);
            intent.putExtra("extra_key", launchMode);
            intent.putExtra("extra_group", groupId);
            if (currentOrg != null) {
                intent.putExtra("extra_notice_depart_id", currentOrg);
                // The cast only makes the call compile; it succeeds at runtime only if the
                // returned list object is actually Serializable.
                intent.putExtra("extra_notice_depart_info", (Serializable) currentOrg.getSysOrgTreeList());
            }
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtils.register(this);
        //绑定布局
        binding = DataBindingUtil.setContentView(this, R.layout.activity_launch_group);
        // Without the extra, the mode defaults to 1.
        launchMode = getIntent().getIntExtra("extra_key", 1);
        // The same extra key carries different types by mode: a list of OrgInfo for mode 2 and a
        // PersonInfo for mode 1. Any other mode ignores it.
        if (launchMode == 2 && getIntent().hasExtra("extra_group_info")) {
            presetGroupList = (List<OrgInfo>) getIntent().getSerializableExtra("extra_group_info");
        }
        if (launchMode == 1 && getIntent().hasExtra("extra_group_info")) {
            presetPerson = (PersonInfo) getIntent().getSerializableExtra("extra_group_info");
        }
        // initViews must run after the presets are read because it consumes them. loadCurrentOrg
        // comes after the binding exists, since its callback writes to binding.orgNameText.
        initViews();
        loadCurrentOrg();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        // Clearing GroupCache here ties the cached selection state to this screen's lifetime.
        GroupCache.getInstance().clear();
    }

    /**
     * 新成员添加上事件
     *
     * @param isSuccess true:成功
     */
    @Override
    public void onMembersAdded(boolean isSuccess) {
        super.onMembersAdded(isSuccess);
        // Only a success closes the screen; on failure the selection stays so the user can submit
        // again.
        if (isSuccess) {
            finish();
        }
    }

    /**
     * 添加成员到群
     */
    public final void addGroupMembers(List<String> dptIdList, List<String> userIdList) {
        GroupMemberRequest request = new GroupMemberRequest();
        request.setUserIdList(userIdList);
        request.setDeptIdList(dptIdList);
        // The request targets the existing group identified by groupId, which the base class
        // holds.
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

        new CreateGroupController(this, new CreateGroupController.Listener() {
            @Override
            public void onSuccess(CreateGroupResponses responses) {
                // The loading shown in submitSelection is dismissed on both success and error.
                // After an error the selection is kept for a retry.
                dismissLoading();
                // finishAll runs before the GroupEvent carrying the server response is posted.
                EventBusUtils.finishAll();
                GroupEvent event = new GroupEvent();
                event.setResponses(responses);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onError(Throwable error) {
                dismissLoading();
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
        // The loading is shown before any work. On the create path, the callbacks in createGroup
        // dismiss it.
        showLoading();
        List<String> deptIdList = new ArrayList<>();
        List<String> userIdList = new ArrayList<>();
        List<UserInfo> friendList = new ArrayList<>();

        // Each entry is routed by show type. For example, entries {id u1, showType 1} and {id d1,
        // empty showType} give userIdList [u1], deptIdList [d1] and one saved UserInfo.
        for (OrgInfo info : selectedOrgs) {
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

        // Users are saved to the local user table before the request is sent, so they are stored
        // even if the request later fails.
        DaoManager.getInstance().getUserDao().saveAll(friendList);
        if (isNormalType()) {
            createGroup(deptIdList, userIdList);
        } else {
            addGroupMembers(deptIdList, userIdList);
        }
    }
}
