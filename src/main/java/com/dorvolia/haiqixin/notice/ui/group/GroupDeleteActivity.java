/*
 * Lets the user pick group members to remove and sends the removal. The incoming "extra_key" list
 * has the owner first: initMemberList splits the owner off and shows the others in a checkable
 * list. Ticked entries collect in selectedMembers and appear in a horizontal avatar strip. The
 * search entry opens GroupDeleteSelectActivity, which reaches this screen's OrgViewModel through
 * GroupCache, and lists arriving on orgsLiveData are merged into the selection by addSelected.
 * clickRight sends the selected ids with groupId through DeleteMemberController; on success it
 * posts a MemberEvent and closes.
 */
package com.dorvolia.haiqixin.notice.ui.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.contact.response.OrgInfo;
import com.dorvolia.haiqixin.notice.controller.DeleteMemberController;
import com.dorvolia.haiqixin.notice.event.MemberEvent;
import com.dorvolia.haiqixin.notice.request.GroupMemberRequest;
import com.dorvolia.haiqixin.ui.BaseActivity;
import com.dorvolia.haiqixin.view.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.SelectedAvatarAdapter;
import unnamed.ContactsBinding;
import unnamed.GroupCache;
import androidx.databinding.DataBindingUtil;
import unnamed.Logger;
import unnamed.SpaceItemDecoration;
import unnamed.AppUtils2;
import unnamed.OrgViewModel;
import unnamed.ImageLoader2;
import unnamed.ClickGuard;
import unnamed.OrgMemberAdapter;

public class GroupDeleteActivity extends BaseActivity implements TitleBar.TitleClickListener, View.OnClickListener, OrgMemberAdapter.OnMemberCheckListener {
    public ContactsBinding binding;
    public OrgViewModel viewModel;

    public SelectedAvatarAdapter adapter;

    public List<OrgInfo> members;

    public OrgInfo owner;
    public String groupId;

    public OrgMemberAdapter memberAdapter;

    /**
     * Maps each non-owner member's id to its entry; it is filled in initMemberList.
     */
    public LinkedHashMap<String, OrgInfo> idToMember = new LinkedHashMap<>();

    public List<OrgInfo> otherMembers = new ArrayList<>();

    /**
     * Current picks in tick order. The avatar strip and the removal request both follow this
     * order.
     */
    public List<OrgInfo> selectedMembers = new ArrayList<>();

    @Override
    public void onMemberCheck(int index, OrgInfo member, boolean check) {
        // The contains check stops a member from being added twice if the same tick is reported
        // again. An untick removes the member wherever it sits in the list.
        if (check && !selectedMembers.contains(member)) {
            selectedMembers.add(member);
        } else if (!check) {
            selectedMembers.remove(member);
        }
        // The title count and the avatar strip are refreshed on every tick or untick.
        updateHeader();
        adapter.setData(selectedMembers);
    }

    @Override
    public void clickRight() {
        if (selectedMembers.size() > 0) {

            // When ClickGuard.canClick refuses the tap, nothing is shown or sent.
            if (!ClickGuard.canClick()) {
                return;
            }

            showLoading();

            DeleteMemberController deleteFriendController = new DeleteMemberController(this, new DeleteMemberController.Listener() {
                @Override
                public void onSuccess(boolean success) {
                    // Loading is dismissed on both the success and the error path. Only a true
                    // result clears the picks and closes, so a false result keeps the selection
                    // for another try.
                    dismissLoading();
                    if (success) {
                        Logger.log("GroupDeleteActivity", "delete group member success");
                        MemberEvent memberEvent = new MemberEvent();
                        EventBus.getDefault().post(memberEvent);
                        selectedMembers.clear();
                        finish();
                    } else {
                        Logger.log("GroupDeleteActivity", "delete group member fail");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    dismissLoading();
                    Logger.log("GroupDeleteActivity", "delete group member fail:" + e.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });

            GroupMemberRequest groupMemberRequest = new GroupMemberRequest();
            List<String> userIdList = new ArrayList<>();
            // Ids follow selection order: picking B and then A sends [B.id, A.id].
            for (int i = 0; i < selectedMembers.size(); i++) {
                userIdList.add(selectedMembers.get(i).getId());
            }
            groupMemberRequest.setUserIdList(userIdList);
            groupMemberRequest.setGroupId(groupId);
            deleteFriendController.deleteMember(groupMemberRequest);
            Logger.log("GroupDeleteActivity", "delete group start request");
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.searchEntry) {
            Intent intent = new Intent(this, GroupDeleteSelectActivity.class);
            // Hands over the owner followed by the remaining members, all unchecked, as built by
            // buildSelectedList.
            intent.putExtra("extra_key", (Serializable) buildSelectedList());
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ContactsBinding) DataBindingUtil.setContentView(this, R.layout.activity_delete_group);
        members = (List<OrgInfo>) getIntent().getSerializableExtra("extra_key");
        groupId = getIntent().getStringExtra("extra_group");
        viewModel = new ViewModelProvider(this).get(OrgViewModel.class);

        // Stores this screen's view model in GroupCache so the search screen can hand its picks
        // back. onDestroy clears the cache again.
        GroupCache.getInstance().setGroupMember(viewModel);

        initViews();
        // addSelected uses memberAdapter, which exists only after this has run with a non-null
        // member list.
        initMemberList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GroupCache.getInstance().clear();
    }

    public final void initViews() {

        binding.titleBar.setTitle(R.string.group_delete_title);
        binding.titleBar.setRightVisible(true);
        binding.titleBar.setRightTitle(getString(R.string.action_finish));
        binding.titleBar.setClickListener(this);
        binding.searchEntry.setOnClickListener(this);

        adapter = new SelectedAvatarAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.selectedList.setLayoutManager(layoutManager);
        binding.selectedList.addItemDecoration(new SpaceItemDecoration(AppUtils2.dpToPx(this, 17.0F)));
        binding.selectedList.setAdapter(adapter);

        viewModel.orgsLiveData.observe(this, new Observer<List<OrgInfo>>() {
            @Override
            public void onChanged(List<OrgInfo> orgInfos) {
                addSelected(orgInfos);
            }
        });
    }

    public final void addSelected(List<OrgInfo> list) {
        // Removing and then re-adding avoids duplicates and moves re-picked members to the end.
        // With [A, B] selected and [B, C] arriving, the result is [A, B, C], matched through
        // OrgInfo's equals.
        selectedMembers.removeAll(list);
        selectedMembers.addAll(list);

        // Marks entries by id rather than by object, because the arriving entries need not be the
        // same instances as those in members.
        for (int i = 0; i < list.size(); i++) {
            OrgInfo org = list.get(i);
            for (int j = 0; j < members.size(); j++) {
                OrgInfo dst = members.get(j);
                if (TextUtils.equals(org.getId(), dst.getId())) {
                    dst.setCheck(true);
                }
            }
        }
        memberAdapter.setData(members);
        adapter.setData(selectedMembers);
    }

    public final void updateHeader() {
        // With nothing picked, the right title goes back to the plain delete label and the strip
        // and its bar are hidden. With three picks, for example, group_delete_selected is
        // formatted with 3.
        if (selectedMembers.size() == 0) {
            binding.titleBar.setRightTitle(getString(R.string.group_delete_action));

            binding.selectedList.setVisibility(View.GONE);
            binding.selectedBar.setVisibility(View.GONE);
        } else {
            String title = String.format(getString(R.string.group_delete_selected), selectedMembers.size());
            binding.titleBar.setRightTitle(title);

            binding.selectedList.setVisibility(View.VISIBLE);
            binding.selectedBar.setVisibility(View.VISIBLE);
        }
    }

    public final void initMemberList() {
        // Without the extra, neither the owner row nor the member list is filled. With it, the
        // list is expected to hold at least the owner.
        if (members != null) {
            // The first entry is the group owner, shown apart from the removable members.
            owner = members.get(0);

            binding.ownerItem.nameText.setText(owner.getUserName());
            ImageLoader2.load(binding.ownerItem.headImage, owner.getHeadImage());

            memberAdapter = new OrgMemberAdapter(this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            binding.memberList.setLayoutManager(layoutManager);
            binding.memberList.setAdapter(memberAdapter);
            memberAdapter.setListener(this);

            // The owner is removed after being read, so the adapter, the id map and later searches
            // see only non-owner members.
            members.remove(0);
            memberAdapter.setData(members);

            for (int i = 0; i < members.size(); i++) {
                OrgInfo member = members.get(i);
                otherMembers.add(member);
                idToMember.put(member.getId(), member);
            }
        }
    }

    public final List<OrgInfo> buildSelectedList() {
        List<OrgInfo> data = new ArrayList<>();
        // The owner goes first again, so the list matches the order this screen originally
        // received.
        data.add(owner);
        data.addAll(members);

        // This resets the check flag on the same objects held in members, not on copies.
        for (int i = 0; i < data.size(); i++) {
            OrgInfo member = data.get(i);
            member.setCheck(false);
        }
        return data;
    }
}
