/*
 * Shows phone contacts page by page and refreshes the details of the person selected in the list.
 * Pages of 25 from PhoneContactController accumulate in loadedContacts, and the whole list is
 * handed to the adapter after each page. The adapter shares PhoneViewModel, whose selectedId is
 * copied into keyword. A result for request code 4369 makes PersonInfoLoader reload that person,
 * and the loaded PersonInfo updates the adapter and is stored as a UserInfo. Any room whose id
 * equals keyword is then posted on LiveEventBus. The activity is registered with EventBusUtils
 * from onCreate until onDestroy.
 */
package com.dorvolia.haiqixin.contact;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.contact.controller.PhoneContactController;
import com.dorvolia.haiqixin.contact.response.PhoneContactInfo;
import com.dorvolia.haiqixin.dao.entitiy.RoomInfo;
import com.dorvolia.haiqixin.dao.entitiy.UserInfo;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.notice.response.PersonInfo;
import com.dorvolia.haiqixin.search.request.SearchMoreRequest;
import com.dorvolia.haiqixin.ui.BaseActivity;
import com.dorvolia.haiqixin.view.TitleBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.DaoManager;
import unnamed.EventBusUtils;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import unnamed.PhoneBinding;
import unnamed.PhoneContactAdapter;
import unnamed.PersonInfoLoader;
import unnamed.PhoneViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.UserManager;
import androidx.databinding.DataBindingUtil;

/**
 * 手机通讯录界面
 */
@Route(path = "/hknative/contact/phone")
public class PhoneActivity extends BaseActivity implements OnLoadMoreListener, TitleBar.TitleClickListener {

    public PhoneBinding binding;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public PhoneContactAdapter adapter;
    public int pageIndex = 1;
    /**
     * Holds all pages fetched so far. It is cleared only when a non-empty page 1 arrives.
     */
    private final List<PhoneContactInfo> loadedContacts = new ArrayList<>();
    public PhoneViewModel viewModel;
    public PersonInfoLoader phoneContactHelper;
    /**
     * Mirrors viewModel.selectedId and starts as "". It is used to refresh the helper and to
     * match room ids.
     */
    public String keyword = "";

    @Override
    public void clickRight() {
        // The right title button, labelled invite, opens the SMS search route.
        ARouter.getInstance().build("/hknative/sms/search").navigation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code triggers a reload, and it uses keyword as last set by the
        // selectedId observer.
        if (requestCode == 4369) {
            if (phoneContactHelper != null) {
                phoneContactHelper.loadPersonInfo(keyword);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_phone_contact);
        binding.titleBar.setTitle(R.string.phone_contacts);
        binding.titleBar.setRightVisible(true);
        binding.titleBar.setRightTitle(R.string.invite);
        binding.titleBar.setClickListener(this);
        initViews();
        reloadData();
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageIndex++;
        loadPhoneContacts();
    }

    public final void hideEmptyLayout() {
        binding.emptyLayout.setVisibility(View.GONE);
    }

    public final void reloadData() {
        loadPhoneContacts();
    }

    public final void initViews() {
        viewModel = new ViewModelProvider(this).get(PhoneViewModel.class);
        phoneContactHelper = new PersonInfoLoader(this);
        // keyword changes only when selectedId emits while this activity is active.
        viewModel.selectedId.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                keyword = s;
            }
        });

        // Friend-specific head image and nickname win over the person's own values and fall back
        // to them when empty. For example, an empty friendNickName with getUserName returning "A"
        // stores name "A".
        phoneContactHelper.personInfo.observe(this, new Observer<PersonInfo>() {
            @Override
            public void onChanged(PersonInfo personInfo) {
                adapter.updatePerson(personInfo);

                UserInfo userInfo = new UserInfo();
                String head = personInfo.friendHeadImage;
                if (TextUtils.isEmpty(head)) head = personInfo.getHeadImage();
                userInfo.setHead(head);
                String name = personInfo.friendNickName;
                if (TextUtils.isEmpty(name)) name = personInfo.getUserName();
                userInfo.setName(name);
                userInfo.setUId(personInfo.getId());
                userInfo.setIsExtra(personInfo.getIsExternalContacts());
                userInfo.setType(personInfo.getUserType());

                // The user is saved to the DAO and the UserManager cache before the room event is
                // posted.
                DaoManager.getInstance().getUserDao().save(userInfo);
                UserManager.getInstance().putUser(userInfo);
                postMatchingRoomEvent("chat_to_room");
            }
        });

        refreshLayout = binding.refreshLayout;

        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView = binding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the same view model whose selectedId this activity observes.
        adapter = new PhoneContactAdapter(this, viewModel);
        recyclerView.setAdapter(adapter);
    }

    /**
     * findByRoomId results are checked again for an exact id match, and each match is posted once
     * on the bus named by the argument. An empty result posts nothing.
     */
    public final void postMatchingRoomEvent(String chatToRoom) {
        List<RoomInfo> roomInfos = DaoManager.getInstance().getRoomDao().findByRoomId(keyword);
        if (!roomInfos.isEmpty()) {
            for (RoomInfo roomInfo : roomInfos) {
                if (TextUtils.equals(roomInfo.getRoomId(), keyword)) {
                    LiveEventBus.get(chatToRoom).post(roomInfo);
                }
            }
        }
    }

    public final void loadPhoneContacts() {
        PhoneContactController controller = new PhoneContactController(this, new PhoneContactController.PhoneContactListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResponse<List<PhoneContactInfo>> response) {

                if (response.success) {
                    List<PhoneContactInfo> records = response.result;
                    if (records != null) {
                        if (records.size() > 0) {
                            hideEmptyLayout();
                            // Each page is appended to the contacts loaded so far.
                            if (pageIndex == 1) loadedContacts.clear();
                            loadedContacts.addAll(records);
                            // The adapter always receives the full accumulated list. For example,
                            // pages of 25 and 10 records leave it holding 35.
                            adapter.replaceItems(loadedContacts);
                            // A page shorter than 25 is the last one, so load-more is switched
                            // off.
                            if (records.size() < 25) {
                                refreshLayout.setEnableLoadMore(false);
                            }
                        } else {
                            if (pageIndex == 1) showEmptyLayout();
                            refreshLayout.setEnableLoadMore(false);
                        }
                    } else {
                        showEmptyLayout();
                    }


                } else {
                    showEmptyLayout();
                }
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Throwable throwable) {
                showEmptyLayout();
                // The page is stepped back so the next load-more retries the page that failed.
                pageIndex--;
                refreshLayout.finishLoadMore();
            }
        });
        SearchMoreRequest request = new SearchMoreRequest();
        request.setPageNumber(pageIndex + "");
        request.setPageSize("25");
        // pageIndex goes out as a string with the fixed size of 25 that the short-page check
        // relies on.
        controller.loadPhoneContacts(request);
    }

    public final void showEmptyLayout() {
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.emptyLayout.setIcon(R.mipmap.icon_list_empty);
        binding.emptyLayout.setTitle(R.string.no_data);
    }
}
