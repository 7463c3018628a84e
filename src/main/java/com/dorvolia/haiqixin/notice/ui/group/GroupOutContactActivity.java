/*
 * Lists the user's external contacts page by page in a checkable list and, when the title bar's
 * right button is pressed, either creates a new group from the checked contacts or adds them to an
 * existing group. onCreate wires the list, turns off pull-to-refresh and requests page 1. Each
 * load-more increments the page and calls loadContacts, whose callback appends records to the
 * adapter and disables load-more once a page comes back short or empty. Check events keep
 * selectedList in step and relabel the right button with the count. submitSelection saves the
 * checked contacts as UserInfo rows, then calls createGroup or addGroupMembers depending on
 * isNormalType, and a successful create or add posts an EventBus event and closes the screen.
 */
package com.dorvolia.haiqixin.notice.ui.group;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.contact.controller.OutContactController;
import com.dorvolia.haiqixin.contact.response.OutInfo;
import com.dorvolia.haiqixin.contact.response.OutResponse;
import com.dorvolia.haiqixin.dao.entitiy.UserInfo;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.notice.controller.CreateGroupController;
import com.dorvolia.haiqixin.notice.event.GroupEvent;
import com.dorvolia.haiqixin.notice.event.MemberEvent;
import com.dorvolia.haiqixin.notice.request.CreateGroupRequest;
import com.dorvolia.haiqixin.notice.request.GroupMemberRequest;
import com.dorvolia.haiqixin.notice.response.CreateGroupResponses;
import com.dorvolia.haiqixin.notice.ui.BaseGroupActivity;
import com.dorvolia.haiqixin.search.request.SearchMoreRequest;
import com.dorvolia.haiqixin.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.AccountManager;
import unnamed.DaoManager;
import unnamed.Logger;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import unnamed.OutContactAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SearchListBinding;
import androidx.databinding.DataBindingUtil;

public class GroupOutContactActivity extends BaseGroupActivity implements OutContactAdapter.Listener, TitleBar.TitleClickListener,
        OnLoadMoreListener {

    public SearchListBinding binding;

    public RecyclerView recyclerView;

    public SmartRefreshLayout refreshLayout;

    public OutContactAdapter adapter;

    public LinkedHashMap<String, OutInfo> selected = new LinkedHashMap<>();

    /**
     * Contacts in the order they were checked; it drives both the count shown in the title and the
     * id list sent on submit.
     */
    public List<OutInfo> selectedList = new ArrayList<>();

    /**
     * 1-based number of the page last requested: onLoadMore increments it before loading and
     * onError rolls it back by one.
     */
    public int page = 1;

    public void loadContacts() {
        // Page size sent with each request and also the last-page test: with 25 per page, a reply
        // of 25 records keeps load-more on, while a reply of 24 switches it off.
        final int MAX=25;
        OutContactController controller = new OutContactController(this, new OutContactController
                .OutContactListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResponse<OutResponse> response) {
                // An unsuccessful reply or one without a result shows the empty view even if
                // earlier pages already filled the list; load-more is left enabled in those two
                // cases.
                if (response.success) {
                    if (response.result != null) {
                        OutResponse outResponse = response.result;
                        List<OutInfo> infos = outResponse.getRecords();
                        if (infos != null && infos.size() > 0) {
                            hideEmptyView();
                            adapter.addData(infos);
                            // a short page means there is nothing more to load
                            if (infos.size()<MAX){
                                refreshLayout.setEnableLoadMore(false);
                            }
                        } else {
                            showEmptyView();
                            refreshLayout.setEnableLoadMore(false);
                        }
                    } else {
                        showEmptyView();
                    }
                } else {
                    showEmptyView();
                }
                // Ends the load-more footer's loading state after any reply, whether or not it
                // carried records.
                refreshLayout.finishLoadMore();
            }

            // The page counter is stepped back here, so the next load-more asks for this page
            // again.
            @Override
            public void onError(Throwable error) {
                showEmptyView();
                page--;
                refreshLayout.finishLoadMore();
            }
        });
        SearchMoreRequest request = new SearchMoreRequest();
        // Paging values go out as strings, e.g. page 3 with size 25 becomes "3" and "25".
        request.setPageNumber(page + "");
        request.setPageSize(MAX + "");
        controller.loadOutContacts(request);
    }

    /**
     * Shows the plain create label when nothing is checked; otherwise the checked count fills the
     * format string, e.g. three checked contacts put 3 into the label.
     */
    public final void updateTitle() {
        if (selectedList.size() == 0) {
            binding.titleBar.setRightTitle(getString(R.string.create_group));
        } else {
            String title = String.format(getString(R.string.create_group_num_format), selectedList.size());
            binding.titleBar.setRightTitle(title);
        }
    }

    public final void hideEmptyView() {
        binding.searchEmptyView.setVisibility(View.GONE);
    }

    public final void showEmptyView() {
        binding.searchEmptyView.setVisibility(View.VISIBLE);
        binding.searchEmptyView.setIcon(2131558445);
        binding.searchEmptyView.setTitle(R.string.group_tip_no_outer);
    }

    /**
     * Right title button: submits when at least one contact is checked, otherwise just closes the
     * screen.
     */
    @Override
    public void clickRight() {
        if (selectedList.size() > 0)
            submitSelection();
        else {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_out);
        binding.titleBar.setTitle(R.string.outer_contact);
        binding.titleBar.setRightVisible(true);
        binding.titleBar.setClickListener(this);
        recyclerView = binding.recyclerView;
        refreshLayout = binding.refreshLayout;
        // Only load-more paging is used, so pages are appended to the adapter and never reloaded
        // from the start.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new OutContactAdapter(this);
        adapter.setListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        loadContacts();
    }

    /**
     * Overrides the base-class hook for the add-members outcome; on success a MemberEvent is
     * posted so subscribers can reload members, then the screen closes, while a failure leaves it
     * open.
     */
    @Override
    public void onMembersAdded(boolean success) {
        super.onMembersAdded(success);
        if (success) {
            MemberEvent event = new MemberEvent();
            EventBus.getDefault().post(event);
            finish();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        loadContacts();
    }

    @Override
    public void onItemChecked(int position, OutInfo info, boolean checked) {
        // Checking appends the contact and unchecking removes its first equal entry; the title is
        // refreshed in both cases.
        if (checked && !selected.containsValue(info)) {
            selectedList.add(info);
        } else if (!checked) {
            selectedList.remove(info);
        }
        updateTitle();
        Logger.d("GroupOutContactActivity", "check size:" + selectedList.size() + "," + position);
    }

    /**
     * Sends the ids to the existing group identified by the inherited groupId field, through the
     * inherited addMembers.
     */
    public final void addGroupMembers(List<String> idList) {
        GroupMemberRequest memberRequest = new GroupMemberRequest();
        memberRequest.setUserIdList(idList);
        memberRequest.setGroupId(groupId);
        addMembers(memberRequest);
    }

    /**
     * Creates a new group from the ids; on success the response is wrapped in a GroupEvent and
     * posted, then the screen closes, while an error leaves the screen open with no message.
     */
    public final void createGroup(List<String> idList) {
        CreateGroupRequest request = new CreateGroupRequest();
        request.setUserIdList(idList);
        CreateGroupController controller = new CreateGroupController(this, new CreateGroupController.Listener() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(CreateGroupResponses responses) {
                GroupEvent event = new GroupEvent();
                event.setResponses(responses);
                EventBus.getDefault().post(event);
                finish();
            }

            @Override
            public void onError(Throwable error) {

            }
        });
        controller.createGroup(request);
    }

    /**
     * Builds one UserInfo row per selected contact, tagged with the current account's user id, and
     * collects the contact ids in the same order for the request.
     */
    public final void submitSelection() {
        List<String> idList = new ArrayList<>();
        List<UserInfo> list=new ArrayList<>();
        for (int i=0;i<selectedList.size();i++){
            OutInfo info = selectedList.get(i);
            UserInfo userInfo=new UserInfo();
            idList.add(info.getId());
            userInfo.setHead(info.getHeadImage());
            userInfo.setName(info.getUserName());
            userInfo.setUId(info.getId());
            userInfo.setIsExtra(info.getIsExternalContacts());
            userInfo.setUserId(AccountManager.getInstance().getUserId());
            list.add(userInfo);
        }
        // keep the chosen external contacts locally
        DaoManager.getInstance().getUserDao().saveAll(list);
        // isNormalType, inherited from the base class, decides between creating a new group and
        // adding to the current one.
        if (isNormalType()) {
            createGroup(idList);
        } else {
            addGroupMembers(idList);
        }
    }
}
