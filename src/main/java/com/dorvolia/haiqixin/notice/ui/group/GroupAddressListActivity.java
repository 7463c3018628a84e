/*
 * Lets the user browse the organisation level by level and tick departments and users, sharing the
 * selection with other screens through the OrgViewModel held by GroupCache. The breadcrumb in
 * departIndicator holds the path; a breadcrumb change or a department click sets currentDepartId,
 * and loadDepartData fetches that level's departments and users into currentItems. Ticks are kept
 * in checkedMap keyed by id and are posted to the view model. The view model's observer then
 * refreshes orgContacts, the count, the chips and the row marks. Confirming splits the selection
 * into user ids and department ids and either creates a group or adds members, and finish() always
 * posts checkedMap back.
 */
package com.dorvolia.haiqixin.notice.ui.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.contact.response.OrgInfo;
import com.dorvolia.haiqixin.contact.response.OrgResponse;
import com.dorvolia.haiqixin.dao.entitiy.UserInfo;
import com.dorvolia.haiqixin.notice.controller.CreateGroupController;
import com.dorvolia.haiqixin.notice.controller.GroupDepartController;
import com.dorvolia.haiqixin.notice.event.GroupEvent;
import com.dorvolia.haiqixin.notice.event.MemberEvent;
import com.dorvolia.haiqixin.notice.request.CreateGroupRequest;
import com.dorvolia.haiqixin.notice.request.GroupMemberRequest;
import com.dorvolia.haiqixin.notice.response.CreateGroupResponses;
import com.dorvolia.haiqixin.notice.ui.BaseGroupActivity;
import com.dorvolia.haiqixin.view.OrgIndicatorVIew;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import unnamed.AddressAdapter;
import unnamed.AccountManager;
import unnamed.EventBusUtils;
import unnamed.GroupCache;
import unnamed.ClickGuard;
import androidx.databinding.DataBindingUtil;
import unnamed.Logger;
import unnamed.SpaceItemDecoration;
import unnamed.AppUtils2;
import unnamed.OrgViewModel;
import unnamed.GroupAddressBinding;
import unnamed.DaoManager;
import unnamed.SelectedAdapter;

public class GroupAddressListActivity extends BaseGroupActivity implements AddressAdapter.Listener, View.OnClickListener {
    public GroupAddressBinding binding;
    public OrgViewModel contactViewModel;
    public SelectedAdapter selectedAdapter;
    public AddressAdapter addressAdapter;
    /**
     * Selection keyed by id, so ticking the same id twice keeps one entry; LinkedHashMap keeps
     * tick order, which is the order ids are submitted in.
     */
    public LinkedHashMap<String, OrgInfo> checkedMap = new LinkedHashMap<>();
    /**
     * Copy of the view model's selected list; drives the summary, the confirm text and the chips.
     */
    public List<OrgInfo> orgContacts = new ArrayList<>();
    public List<OrgInfo> groupMembers = new ArrayList<>();

    /**
     * Department to open at, from the intent; null means start at the root.
     */
    public OrgInfo currentDepart;
    /**
     * Path to currentDepart from the intent, used to seed the breadcrumb; may be null.
     */
    public List<OrgInfo> departList;
    /**
     * Rows of the current level: its departments followed by its users.
     */
    public List<OrgInfo> currentItems = new ArrayList<>();
    /**
     * An empty id stands for the root, matching the id of the root breadcrumb built in
     * initDepartIndicator.
     */
    public String currentDepartId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtils.register(this);
        binding = (GroupAddressBinding) DataBindingUtil.setContentView(this, R.layout.activity_group_address);
        currentDepart = (OrgInfo) getIntent().getSerializableExtra("extra_notice_depart_id");
        departList = (ArrayList) getIntent().getSerializableExtra("extra_notice_depart_info");
        initViews();
        initDepartIndicator();
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onMembersAdded(boolean success) {
        super.onMembersAdded(success);
        // Unlike the search screen, this one stays open after members are added.
        if (success) {
            EventBusUtils.refresh();
            EventBus.getDefault().post(new MemberEvent());
        }
    }

    public final void submitGroupMembers(List<String> idList, List<String> userList) {
        GroupMemberRequest request = new GroupMemberRequest();
        request.setUserIdList(userList);
        request.setDeptIdList(idList);
        request.setGroupId(groupId);
        addMembers(request);
    }

    public final void createGroup(List<String> idList, List<String> userList) {
        CreateGroupRequest request = new CreateGroupRequest();
        request.setUserIdList(userList);
        request.setDeptId(idList);
        CreateGroupController controller = new CreateGroupController(this, new CreateGroupController.Listener() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(CreateGroupResponses responses) {
                EventBusUtils.refresh();
                GroupEvent event = new GroupEvent();
                event.setResponses(responses);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
        controller.createGroup(request);
    }

    public final void submitSelection() {
        List<String> idList = new ArrayList<>();
        List<String> userList = new ArrayList<>();
        List<UserInfo> userInfos = new ArrayList<>();
        // Walks the map in tick order; a non-empty showType routes the id into userList and saves
        // a UserInfo, anything else goes into idList.
        Iterator<Map.Entry<String, OrgInfo>> it = checkedMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, OrgInfo> entry = it.next();
            OrgInfo orgInfo = entry.getValue();
            UserInfo userInfo = new UserInfo();
            if (!TextUtils.isEmpty(orgInfo.getShowType())) {
                userList.add(orgInfo.getId());
                userInfo.setHead(orgInfo.getHeadImage());
                userInfo.setName(orgInfo.getUserName());
                userInfo.setUId(orgInfo.getId());
                userInfos.add(userInfo);
            } else {
                idList.add(orgInfo.getId());
            }
        }
        DaoManager.getInstance().getUserDao().saveAll(userInfos);
        if (isNormalType()) {
            createGroup(idList, userList);
        } else {
            submitGroupMembers(idList, userList);
        }
    }

    public final void syncCheckedState() {
        // An empty selection clears the map and every tick on the current level.
        if (orgContacts.size() == 0) {
            checkedMap.clear();
            for (int i = 0; i < currentItems.size(); i++) {
                OrgInfo orgInfo = currentItems.get(i);
                orgInfo.setCheck(false);
            }
            addressAdapter.setData(currentItems);
            return;
        }
        // The map is rebuilt from orgContacts so it matches the view model's list exactly.
        checkedMap.clear();
        for (int i = 0; i < currentItems.size(); i++) {
            OrgInfo orgInfo = currentItems.get(i);
            orgInfo.setCheck(false);
            // Rows are matched here by OrgInfo equality, while the map itself is keyed by id.
            if (orgContacts.contains(orgInfo)) {
                orgInfo.setCheck(true);
            }
        }
        for (int i = 0; i < orgContacts.size(); i++) {
            OrgInfo info = orgContacts.get(i);
            checkedMap.put(info.getId(), info);
        }
        addressAdapter.setData(currentItems);
    }

    public void loadDepartData() {
        GroupDepartController controller = new GroupDepartController(this, new GroupDepartController.Listener() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(OrgResponse info) {
                if (info != null) {
                    List<OrgInfo> deptList = info.getSysOrgList();
                    List<OrgInfo> userList = info.getUserList();
                    // Null lists are treated as empty, so a level with neither departments nor
                    // users shows the empty view.
                    if (deptList == null) {
                        deptList = new ArrayList<>();
                    }
                    if (userList == null) {
                        userList = new ArrayList<>();
                    }
                    if (deptList.size() == 0 && userList.size() == 0) {
                        showEmptyDepartView();
                        return;
                    }
                    hideEmptyDepartView();
                    if (userList != null && userList.size() > 0) {
                        // Only users are flagged as members and tagged with showType "1";
                        // departments keep their own showType.
                        for (OrgInfo orgInfo : userList) {
                            if (groupMembers.contains(orgInfo)) {
                                orgInfo.setGroupMember(true);
                            }
                            orgInfo.setShowType("1");
                        }
                    }
                    // Departments first, then the users of the current department
                    deptList.addAll(userList);
                    currentItems.clear();
                    currentItems.addAll(deptList);
                    // syncCheckedItems then ticks rows whose id is in checkedMap and swaps in the
                    // freshly loaded objects.
                    syncCheckedItems();
                } else {
                    showEmptyDepartView();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                showEmptyDepartView();
            }
        });
        controller.queryDepart(currentDepartId);
    }

    public final void hideEmptyDepartView() {
        binding.emptyView.setVisibility(View.GONE);
    }

    public final void initDepartIndicator() {
        if (currentDepart != null) {
            currentDepartId = currentDepart.getId();
        }
        // Root breadcrumb: id "" with the current user's name as its label.
        OrgInfo info = new OrgInfo();
        info.setId("");
        info.setName(AccountManager.getInstance().getUserName());
        // At the root the breadcrumb holds only the root entry.
        if (TextUtils.isEmpty(currentDepartId)) {
            List<OrgInfo> firstData = new ArrayList<>();
            firstData.add(info);
            binding.departIndicator.initData(firstData);
        } else {
            // The root entry is put in front of the supplied path; if departList is null or empty
            // the breadcrumb is left uninitialised.
            if (departList != null && departList.size() > 0) {
                departList.add(0, info);
                binding.departIndicator.initData(departList);
                loadDepartData();
            }
        }
        loadDepartData();
        binding.departIndicator.setListener(new OrgIndicatorVIew.IndicatorChangeListener() {
            @Override
            public void onChange(OrgInfo info) {
                // Moving to another breadcrumb level reloads that level, and the back button is
                // shown only while there is a level to go back to.
                currentDepartId = info.getId();
                addressAdapter.refresh();
                loadDepartData();
                if (binding.departIndicator.canBack()) {
                    binding.backButton.setVisibility(View.VISIBLE);
                } else {
                    binding.backButton.setVisibility(View.INVISIBLE);
                }
                Logger.debug("GroupAddressListActivity", "name:" + info.getName());
            }
        });
    }

    public final void initViews() {
        binding.titleText.setText(R.string.select_chat_member);
        // The search box here is not editable; tapping it opens ChatSearchContactActivity instead.
        binding.searchEntry.setCanEdit(false);
        binding.searchEntry.setOnClickListener(this);
        binding.selectedEntry.setOnClickListener(this);
        binding.backView.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        binding.confirmText.setOnClickListener(this);
        selectedAdapter = new SelectedAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.selectedRecycler.setLayoutManager(layoutManager);
        binding.selectedRecycler.addItemDecoration(new SpaceItemDecoration(AppUtils2.dpToPx(this, 17.0F)));
        binding.selectedRecycler.setAdapter(selectedAdapter);
        addressAdapter = new AddressAdapter(this);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        binding.addressRecycler.setLayoutManager(layoutManager1);
        binding.addressRecycler.setAdapter(addressAdapter);
        addressAdapter.setListener(this);
        // With no view model nothing is pre-selected, no observer is added and ticks are never
        // posted.
        contactViewModel = GroupCache.getInstance().getGroupModel();
        if (contactViewModel != null) {
            Logger.debug("GroupAddressListActivity", "init group address data");
            if (contactViewModel.orgsLiveData.getValue() != null) {
                orgContacts.addAll(contactViewModel.orgsLiveData.getValue());
                for (int i = 0; i < orgContacts.size(); i++) {
                    OrgInfo orgInfo = orgContacts.get(i);
                    // Seeds the map from the shared selection, keyed by id.
                    checkedMap.put(orgInfo.getId(), orgInfo);
                }
            }
            if (contactViewModel.searchResultsLiveData.getValue() != null) {
                Logger.debug("GroupAddressListActivity", "init group member data");
                groupMembers.addAll(contactViewModel.searchResultsLiveData.getValue());
            }
            // Without known members, the current user counts as the only member
            if (groupMembers.size() == 0) {
                OrgInfo orgInfo = new OrgInfo();
                orgInfo.setId(AccountManager.getInstance().getUserId());
                groupMembers.add(orgInfo);
            }
            contactViewModel.orgsLiveData.observe(this, new Observer<List<OrgInfo>>() {
                @Override
                public void onChanged(List<OrgInfo> orgInfos) {
                    Logger.debug("GroupAddressListActivity", "address onChanged size:" + orgInfos.size());
                    orgContacts.clear();
                    if (orgInfos != null && orgInfos.size() > 0) {
                        orgContacts.addAll(orgInfos);
                    } else {
                        orgContacts.addAll(new ArrayList<>());
                    }
                    // Order: summary and count first, then the chips, then the row ticks and map
                    // rebuilt by syncCheckedState.
                    updateContactsCount();
                    selectedAdapter.setData(orgInfos);
                    syncCheckedState();
                    Logger.debug("GroupAddressListActivity", "onChanged:" + orgInfos.size());
                }
            });
        }
    }

    public final void updateContactsCount() {
        bindOrgSummary(orgContacts, binding.summaryText, binding.summaryLayout);
        if (orgContacts.size() == 0) {
            binding.confirmText.setText(getString(R.string.confirm));
            binding.summaryLayout.setVisibility(View.GONE);
        } else {
            String tips = String.format(getString(R.string.select_confirm), orgContacts.size());
            binding.confirmText.setText(tips);
            binding.summaryLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void syncCheckedItems() {
        for (int i = 0; i < currentItems.size(); i++) {
            OrgInfo orgInfo = currentItems.get(i);
            // Matches by id, and the map value is replaced with the row object just loaded.
            if (checkedMap.containsKey(orgInfo.getId())) {
                orgInfo.setCheck(true);
                checkedMap.put(orgInfo.getId(), orgInfo);
            }
        }
        // Chips and counts are redrawn from orgContacts, not from checkedMap.
        selectedAdapter.setData(orgContacts);
        updateContactsCount();
        addressAdapter.setData(currentItems);
    }

    public final void showEmptyDepartView() {
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.emptyView.setIcon(R.mipmap.empty_group_ic);
        binding.emptyView.setTitle(R.string.empty_member_hint);
    }

    @Override
    public void onCheckChanged(int deptId, OrgInfo info, boolean check) {
        // Duplicate ticks are ignored; an untick removes by id.
        if (check && !checkedMap.containsKey(info.getId())) {
            checkedMap.put(info.getId(), info);
        } else if (!check) {
            checkedMap.remove(info.getId());
        }
        if (contactViewModel != null) {
            // The observer then updates orgContacts, the count, the chips and the ticks.
            contactViewModel.postOrgMap(checkedMap);
        }
    }

    @Override
    public void onItemClick(int position, OrgInfo info) {
        // Runs before the new level is loaded for the clicked department.
        addressAdapter.refresh();
        // Pushes the clicked department onto the breadcrumb path.
        binding.departIndicator.add(info);
        currentDepartId = info.getId();
        loadDepartData();
    }

    @Override
    public void finish() {
        if (contactViewModel != null) {
            // Whatever path closes the screen, the shared selection is set to this screen's map
            // first.
            contactViewModel.postOrgMap(checkedMap);
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Back first climbs one breadcrumb level and only leaves the screen from the root.
        if (binding.departIndicator.canBack()) {
            binding.departIndicator.backPro();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.searchEntry) {
            Intent intent = new Intent(GroupAddressListActivity.this, ChatSearchContactActivity.class);
            intent.putExtra("extra_key", groupType);
            intent.putExtra("extra_group", groupId);
            startActivity(intent);
        } else if (v == binding.selectedEntry) {
            Intent intent = new Intent(GroupAddressListActivity.this, SelectedContactActivity.class);
            intent.putExtra("extra_key", groupType);
            intent.putExtra("extra_group", groupId);
            startActivity(intent);
        } else if (v == binding.confirmText) {
            // A non-empty selection is submitted, with ClickGuard dropping rapid repeat taps; an
            // empty one only shows a toast.
            if (checkedMap.size() > 0) {
                if (!ClickGuard.isClickAllowed()) return;
                submitSelection();
            } else {
                ToastUtils.showShort(R.string.select_member_hint);
            }
        } else if (v == binding.backButton) {
            // The back button closes the screen at once, while backView below behaves like system
            // back and climbs a level first.
            finish();
        } else if (v == binding.backView) {
            onBackPressed();
        }
    }
}
