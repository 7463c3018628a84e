/*
 * Lets the user search contacts by keyword and tick them into a selection that is shared with
 * other screens through the OrgViewModel held by GroupCache. Typed text goes through onTextChange
 * to searchContacts, whose controller callback hands the records to displaySearchResults, which
 * flags existing members and already-ticked entries before showing them. A tick edits
 * checkedContacts and posts it to the view model, and the view model's observer then rebuilds
 * allContacts and checkedContacts, recounts the title and re-marks the rows, so the view model's
 * list is what the screen follows. Confirming splits the ticked entries into user ids and
 * department ids, saves the users locally, and then either creates a group or adds members to the
 * current one.
 */
package com.dorvolia.haiqixin.notice.ui.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.contact.response.OrgInfo;
import com.dorvolia.haiqixin.dao.entitiy.UserInfo;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.notice.bean.SearchGroupContactInfo;
import com.dorvolia.haiqixin.notice.controller.CreateGroupController;
import com.dorvolia.haiqixin.notice.controller.SearchGroupContactController;
import com.dorvolia.haiqixin.notice.event.GroupEvent;
import com.dorvolia.haiqixin.notice.event.MemberEvent;
import com.dorvolia.haiqixin.notice.request.CreateGroupRequest;
import com.dorvolia.haiqixin.notice.request.GroupMemberRequest;
import com.dorvolia.haiqixin.notice.response.CreateGroupResponses;
import com.dorvolia.haiqixin.notice.ui.BaseGroupActivity;
import com.dorvolia.haiqixin.view.SearchLayout;
import com.dorvolia.haiqixin.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.AccountManager;
import unnamed.DaoManager;
import unnamed.EventBusUtils;
import unnamed.GroupCache;
import unnamed.ClickGuard;
import unnamed.Logger;
import unnamed.OrgViewModel;
import unnamed.SearchAdapter;
import unnamed.SearchContactBinding;
import unnamed.SelectedAdapter;
import androidx.databinding.DataBindingUtil;
import unnamed.SpaceItemDecoration;
import unnamed.AppUtils2;

public class ChatSearchContactActivity extends BaseGroupActivity implements SearchLayout.OnTextChangeListener, SearchAdapter.Listener, TitleBar.TitleClickListener, View.OnClickListener {
    public SearchContactBinding binding;
    public RecyclerView recyclerView;
    public SearchAdapter searchAdapter;
    public OrgViewModel contactViewModel;
    /**
     * Copy of the view model's selected list; it drives the count in the title bar and the tick
     * marks set by syncSearchResultChecks.
     */
    public List<OrgInfo> allContacts = new ArrayList<>();
    /**
     * Rows of the most recent search that was shown; its OrgInfo objects are changed in place by
     * setCheck and setGroupMember.
     */
    public List<OrgInfo> searchResults = new ArrayList<>();
    /**
     * The list that onCheckChanged edits and posts; the observer clears and refills it on every
     * change.
     */
    public List<OrgInfo> checkedContacts = new ArrayList<>();
    public SelectedAdapter selectedAdapter;
    /**
     * Existing group members; used only through contains, so matching relies on OrgInfo equality.
     */
    public List<OrgInfo> groupMembers = new ArrayList<>();
    /**
     * Request counter: each search takes the next value, and clearing the text also bumps it, so
     * only the newest request passes the check in its callbacks. Example: "a" gets 1, then "ab"
     * gets 2; if the reply for 1 comes last, 1 != 2 and it is dropped.
     */
    private int searchSeq;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (SearchContactBinding) DataBindingUtil.setContentView(this, R.layout.activity_chat_search_contact);
        EventBusUtils.register(this);
        binding.searchLayout.setCanEdit(true);
        binding.searchLayout.setListener(this);
        binding.titleBar.setRightVisible(true);
        binding.titleBar.setClickListener(this);
        binding.imageView.setOnClickListener(this);
        recyclerView = binding.recyclerView;
        // Runs before searchAdapter is created; the LiveData observer registered there is only
        // called once the activity is started, by which time searchAdapter exists.
        initContactData();
        searchAdapter=new SearchAdapter(this);
        searchAdapter.setListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(searchAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onTextChange(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            // Bumping the counter here makes any reply still in flight fail its check, so it can't
            // paint results over the hint.
            searchSeq++;
            resetSearchView();
            showSearchHint();
        } else {
            // Each non-empty change sends its own request, and only the latest request's response
            // is shown.
            searchContacts(keyword);
        }
    }

    @Override
    public void onMembersAdded(boolean success) {
        super.onMembersAdded(success);
        if (success){
            EventBusUtils.refresh();
            EventBus.getDefault().post(new MemberEvent());
            // The screen only closes on success; on failure it stays open with the selection
            // unchanged.
            finish();
        }
    }

    public final void resetSearchView() {
        searchAdapter.clear();
        binding.recyclerView.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    public void searchContacts(String keyword) {
        final int seq = ++searchSeq;
        SearchGroupContactController contactController = new SearchGroupContactController(this, new SearchGroupContactController.Listener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResponse<SearchGroupContactInfo> t) {
                // A stale reply is dropped before it can change any view.
                if (seq != searchSeq) return;
                if (t.success) {
                    SearchGroupContactInfo info = t.result;
                    // A null result, null records or an empty list all lead to the no-result
                    // state.
                    if (info != null && info.getRecords() != null && info.getRecords().size() > 0) {
                        displaySearchResults(info.getRecords());
                        hideEmptyView();
                    } else {
                        showNoResult();
                    }
                } else {
                    showNoResult();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (seq != searchSeq) return;
                showNoResult();
            }
        });
        contactController.searchGroupContact(keyword);
    }

    public final void hideEmptyView() {
        binding.emptyView.setVisibility(View.GONE);
    }

    @Override
    public void onSearch(String keyword) {

    }

    public final void initContactData() {
        // The same isNormalType() test later decides between creating a group and adding members;
        // here it only picks the title.
        if (isNormalType()) {
            binding.titleBar.setTitle(R.string.select_chat_member);
        }else{
            binding.titleBar.setTitle(R.string.select_members);
        }
        // The view model comes from the GroupCache singleton and may be null, so every use below
        // is guarded.
        contactViewModel = GroupCache.getInstance().getGroupModel();
        Logger.debug("ChatSearchContactActivity", "" + contactViewModel);
        selectedAdapter = new SelectedAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.searchRecyclerView.setLayoutManager(layoutManager);
        binding.searchRecyclerView.addItemDecoration(new SpaceItemDecoration(AppUtils2.dpToPx(this, 17.0F)));
        binding.searchRecyclerView.setAdapter(selectedAdapter);
        if (contactViewModel != null && contactViewModel.orgsLiveData.getValue() != null) {
            // Both lists start as separate copies of the current selection.
            checkedContacts.addAll(contactViewModel.orgsLiveData.getValue());
            allContacts.addAll(contactViewModel.orgsLiveData.getValue());
            selectedAdapter.setData(checkedContacts);
        }
        if (contactViewModel != null && contactViewModel.searchResultsLiveData.getValue()!=null){
            Logger.debug("ChatSearchContactActivity", "init group member data");
            // This screen reads searchResultsLiveData as the list of existing members, used only
            // to flag search rows.
            groupMembers.addAll(contactViewModel.searchResultsLiveData.getValue());
        }
        // Without known members, the current user counts as the only member
        if (groupMembers.size()==0){
           OrgInfo orgInfo=new OrgInfo();
           orgInfo.setId(AccountManager.getInstance().getUserId());
           groupMembers.add(orgInfo);
        }
        updateCountTitle();
        // On every selection change this rebinds the chips, replaces allContacts and
        // checkedContacts, recounts and re-marks the rows.
        if (contactViewModel != null) {
            contactViewModel.orgsLiveData.observe(this, new Observer<List<OrgInfo>>() {
                @Override
                public void onChanged(List<OrgInfo> orgInfos) {
                    selectedAdapter.setData(orgInfos);
                    // Taking a copy first keeps the refill correct even if orgInfos is the very
                    // checkedContacts list that onCheckChanged posted, because clear() would
                    // otherwise empty both.
                    List<OrgInfo> latest = orgInfos != null ? new ArrayList<>(orgInfos) : new ArrayList<OrgInfo>();
                    checkedContacts.clear();
                    checkedContacts.addAll(latest);
                    allContacts.clear();
                    if (orgInfos!=null && orgInfos.size()>0){
                        allContacts.addAll(orgInfos);
                    }else{
                        allContacts.addAll(new ArrayList<>());
                    }
                    updateCountTitle();
                    syncSearchResultChecks();
                }
            });
        }
        binding.recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the RecyclerView still handle the touch for scrolling and
                // clicks; only the keyboard is hidden.
                KeyboardUtils.hideSoftInput(ChatSearchContactActivity.this);
                return false;
            }
        });
    }


    public final void updateCountTitle() {
        // With nothing selected the button reads plain "confirm"; otherwise the count is formatted
        // in, e.g. 3 selected gives select_confirm filled with 3.
        if (allContacts.size() == 0) {
            binding.titleBar.setRightTitle(getString(R.string.confirm));
        } else {
            String tips = String.format(getString(R.string.select_confirm), allContacts.size());
            binding.titleBar.setRightTitle(tips);
        }
        bindOrgSummary(allContacts, binding.hintText, binding.contentLayout);
    }

    public final void showSearchHint(){
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.emptyView.setIcon(R.mipmap.search_ic);
        binding.emptyView.setTitle(R.string.input_contact_name);
    }

    public final void showNoResult() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.emptyView.setIcon(R.mipmap.empty_group_ic);
        binding.emptyView.setTitle(R.string.no_result);
    }

    public final void displaySearchResults(List<OrgInfo> results) {
        if (results!=null && results.size()>0){
            for (OrgInfo orgInfo:results){
                  // The flags are set on the result objects themselves and are not cleared here.
                  if (groupMembers.contains(orgInfo)){
                      orgInfo.setGroupMember(true);
                  }
                  if (checkedContacts.contains(orgInfo)){
                      orgInfo.setCheck(true);
                  }
                  // A non-empty showType marks the entry as a user; submitSelection sends such ids
                  // as user ids rather than department ids.
                  orgInfo.setShowType("1");
            }
        }
        searchResults.clear();
        // Called only from onSuccess, which passes a non-empty list.
        searchResults.addAll(results);
        updateCountTitle();
        searchAdapter.setData(searchResults);
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.emptyView.setVisibility(View.GONE);
    }

    @Override
    public void onCheckChanged(int deptId, OrgInfo orgInfo, boolean check) {
        // Tagged as a user so it is routed into userList on submit.
        orgInfo.setShowType("1");
        // The contains check keeps a re-tick from adding a duplicate; an untick removes the first
        // equal entry.
        if (check && !checkedContacts.contains(orgInfo)){
            checkedContacts.add(orgInfo);
        }else if (!check){
            checkedContacts.remove(orgInfo);
        }
        if (contactViewModel != null) {
            // allContacts and the title are not touched here; the observer updates them when the
            // posted list arrives.
            contactViewModel.postOrgList(checkedContacts);
        }
        Logger.debug("ChatSearchContactActivity", "check size:" + checkedContacts.size()+"/"+allContacts.size()+","+deptId);
    }

    public final void syncSearchResultChecks() {
       // Nothing selected and nothing shown leaves nothing to re-mark.
       if (allContacts.size()==0 && searchResults.size()==0){
           return;
       }
       // An empty selection clears every tick among the shown rows.
       if (allContacts.size()==0 && searchResults.size()>0){
           for (int i=0;i<searchResults.size();i++){
               searchResults.get(i).setCheck(false);
           }
           searchAdapter.setData(searchResults);
       }else{
           // Each row is reset and then re-ticked only if it is equal to an entry in the current
           // selection.
           for (int i=0;i<searchResults.size();i++){
               OrgInfo orgInfo=searchResults.get(i);
               orgInfo.setCheck(false);
               if (allContacts.contains(orgInfo)){
                   orgInfo.setCheck(true);
               }
           }
           searchAdapter.setData(searchResults);
       }
    }

    @Override
    public void clickRight() {
        // A non-empty selection is submitted, with ClickGuard dropping rapid repeat taps; an empty
        // one is posted back and the screen closes.
        if (checkedContacts.size()>0){
            if (!ClickGuard.isClickAllowed()) return;
            submitSelection();
        }else{
            if (contactViewModel != null) {
                contactViewModel.postOrgList(checkedContacts);
            }
            finish();
        }

    }

    public final void submitSelection() {
        List<String> idList=new ArrayList<>();
        List<String> userList=new ArrayList<>();
        List<UserInfo> userInfos=new ArrayList<>();
        // Example: ticked = [department D with empty showType, user U with showType "1"] gives
        // idList [D], userList [U], and one UserInfo for U.
        for (int i=0;i<checkedContacts.size();i++){
            OrgInfo orgInfo=checkedContacts.get(i);
            UserInfo userInfo=new UserInfo();
            if (!TextUtils.isEmpty(orgInfo.getShowType())){
                userList.add(orgInfo.getId());
                userInfo.setHead(orgInfo.getHeadImage());
                userInfo.setName(orgInfo.getUserName());
                userInfo.setUId(orgInfo.getId());
                userInfos.add(userInfo);
            }else{
                idList.add(orgInfo.getId());
            }
        }
        // The ticked users' name and avatar are stored locally before the request is sent.
        DaoManager.getInstance().getUserDao().saveAll(userInfos);
        if (isNormalType()){
            createGroup(idList,userList);
        }else{
            submitGroupMembers(idList,userList);
        }
    }

    public final void createGroup(List<String> idList, List<String> userList) {
        CreateGroupRequest request=new CreateGroupRequest();
        request.setUserIdList(userList);
        request.setDeptId(idList);
        CreateGroupController controller=new CreateGroupController(this, new CreateGroupController.Listener() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(CreateGroupResponses responses) {
                EventBusUtils.refresh();
                GroupEvent event=new GroupEvent();
                event.setResponses(responses);
                EventBus.getDefault().post(event);
                // Closes only on success; on error the screen stays open.
                finish();
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
        controller.createGroup(request);
    }

    public final void submitGroupMembers(List<String> idList, List<String> userList) {
        GroupMemberRequest request=new GroupMemberRequest();
        request.setUserIdList(userList);
        request.setDeptIdList(idList);
        request.setGroupId(groupId);
        addMembers(request);
    }

    @Override
    public void onClick(View v) {
        if (v==binding.imageView){
            // Opens the selected-contacts screen with the same group type and group id extras.
            Intent intent=new Intent(ChatSearchContactActivity.this,SelectedContactActivity.class);
            intent.putExtra("extra_key",groupType);
            intent.putExtra("extra_group",groupId);
            startActivity(intent);
        }
    }
}
