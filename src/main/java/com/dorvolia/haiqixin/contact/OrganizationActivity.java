/*
 * Shows an organization tree one level at a time and opens a single chat when a person in it is
 * tapped. Every load is driven by currentDepartId: loadDeparts asks CurrentDepartController for
 * that department's children, marks the returned users with show type "1" and lists them after the
 * sub-departments in one adapter list. The breadcrumb indicator holds the path down to the current
 * level. Tapping a department adds it to the path, and the indicator's change listener sets the
 * id, resets the adapter and reloads. Intent extras can open the screen inside a given department
 * with a preset path.
 */
package com.dorvolia.haiqixin.contact;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.contact.controller.CurrentDepartController;
import com.dorvolia.haiqixin.contact.response.OrgInfo;
import com.dorvolia.haiqixin.contact.response.OrgResponse;
import com.dorvolia.haiqixin.dao.entitiy.RoomInfo;
import com.dorvolia.haiqixin.notice.event.ChatEvent;
import com.dorvolia.haiqixin.ui.BaseActivity;
import com.dorvolia.haiqixin.view.OrgIndicatorVIew;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.AccountManager;
import unnamed.AppNavigator;
import unnamed.DaoManager;
import unnamed.Logger;
import unnamed.OrgAdapter;
import unnamed.OrganizationBinding;
import unnamed.UserManager;
import androidx.databinding.DataBindingUtil;

/**
 * 组织架构界面
 */
public class OrganizationActivity extends BaseActivity implements View.OnClickListener, OrgAdapter.ItemClickListener {

    public static final String TAG2 = OrganizationActivity.class.getSimpleName();
    public OrganizationBinding binding;
    public OrgAdapter adapter;
    public OrgIndicatorVIew indicatorView;
    public OrgInfo departInfo;
    /**
     * Starts empty, which initDepartData treats as the top level: the path then holds only the
     * user's own entry and the title shows the user's name.
     */
    public String currentDepartId = "";
    /**
     * Path passed in by the caller. When a department id is also given, the user's top entry is
     * inserted at index 0 before the list goes to the indicator.
     */
    public List<OrgInfo> departInfoList;

    @Override
    public void onItemClick(OrgInfo item) {
        // Items get a show type only in loadDeparts, so an empty value here means a department
        // row.
        if (TextUtils.isEmpty(item.getShowType())) {
            //说明是组织
            indicatorView.add(item);
            // The tapped department becomes the current level, so the next loadDeparts fetches its
            // children.
            currentDepartId = item.getId();
            binding.titleView.setText(item.getName());
            adapter.reset();
            loadDeparts();
        } else {
            //show_type为1说明是人员
            RoomInfo roomInfo = new RoomInfo();
            // The person's own id serves as the room id, and the room belongs to the signed-in
            // account, with a zero count and the current time.
            roomInfo.setRoomId(item.getId());
            roomInfo.setUserId(AccountManager.getInstance().getUserId());
            roomInfo.setTime(System.currentTimeMillis());
            roomInfo.setName(item.getName());
            roomInfo.setImage(item.getHeadImage());
            roomInfo.setCount(0);
            roomInfo.setType("2");

            // The event goes out on the default EventBus before the person is cached and stored
            // and before the chat screen opens.
            ChatEvent event = new ChatEvent();
            event.setRoomInfo(roomInfo);
            EventBus.getDefault().post(event);

            UserManager.getInstance().saveOrg(item);
            DaoManager.getInstance().getUserDao().insert(item);
            AppNavigator.getInstance().openChat(this, roomInfo);
        }
    }

    @Override
    public void onBackPressed() {
        // The back key first walks up the indicator path. The activity's own back handling runs
        // only once the path cannot go back further, and backButton is routed through here as
        // well.
        if (indicatorView.canBack()) {
            indicatorView.backPro();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.searchButton:
                startActivity(new Intent(this, SearchOrgContactActivity.class));
                break;
            case R.id.closeButton:
                finish();
                break;
            case R.id.backButton:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_organization);
        LayoutInflater.from(this);
        initViews();
    }

    public void loadDeparts() {
        new CurrentDepartController(this, new CurrentDepartController.CurrentDepartListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(OrgResponse response) {

                if (response != null) {
                    // A missing list counts as empty, so a response with neither departments nor
                    // users shows the empty layout. For example, 2 departments and 3 users give 5
                    // rows, departments first.
                    List<OrgInfo> orgInfos = response.getSysOrgList() != null ? response.getSysOrgList() : new ArrayList<OrgInfo>();
                    List<OrgInfo> userInfos = response.getUserList() != null ? response.getUserList() : new ArrayList<OrgInfo>();
                    if (orgInfos.size() == 0 && userInfos.size() == 0) {
                        showEmptyLayout();
                        return;
                    }
                    hideEmptyLayout();

                    // show_type为1说明是userInfo
                    if (userInfos != null && userInfos.size() > 0) {
                        for (OrgInfo userInfo : userInfos) {
                            userInfo.setShowType("1");
                        }
                    }
                    // Users are appended after the departments, so the adapter receives a single
                    // list.
                    orgInfos.addAll(userInfos);
                    adapter.setItems(orgInfos);
                } else {
                    showEmptyLayout();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                showEmptyLayout();
            }
        }).loadDepartment(currentDepartId);
    }

    public final void hideEmptyLayout() {
        binding.emptyLayout.setVisibility(View.GONE);
    }

    /**
     * Called from initViews before the adapter is created. loadDeparts touches the adapter only
     * inside its callbacks.
     */
    public final void initDepartData() {
        if (departInfo != null) {
            //接收到从上一个界面传过来的数据
            currentDepartId = departInfo.getId();
            binding.titleView.setText(departInfo.getName());
        }
        // The top entry has an empty id, so choosing it in the indicator sets currentDepartId back
        // to "" and reloads the top level.
        OrgInfo topInfo = new OrgInfo();
        topInfo.setId("");
        topInfo.setName(AccountManager.getInstance().getUserName());
        if (TextUtils.isEmpty(currentDepartId)) {
            List<OrgInfo> list = new ArrayList<>();
            list.add(topInfo);
            indicatorView.initData(list);
            binding.titleView.setText(AccountManager.getInstance().getUserName());
        } else {
            // If a department id arrives without a path list, the indicator gets no data here.
            if (departInfoList != null && departInfoList.size() > 0) {
                departInfoList.add(0, topInfo);
                indicatorView.initData(departInfoList);
            }
        }
        loadDeparts();
    }

    public final void initViews() {

        // The extra under this key holds a serialized OrgInfo, not a plain id.
        departInfo = (OrgInfo) getIntent().getSerializableExtra("extra_notice_depart_id");
        if (departInfo != null) {
            binding.titleView.setText(departInfo.getName());
        }
        departInfoList = (ArrayList<OrgInfo>) getIntent().getSerializableExtra("extra_notice_depart_info");
        indicatorView = binding.indicatorView;

        initDepartData();

        binding.closeButton.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        // The title falls back to getUserName when the entry has no name. The back button stays
        // visible only while the indicator can still go back.
        indicatorView.setListener(new OrgIndicatorVIew.IndicatorChangeListener() {
            @Override
            public void onChange(OrgInfo info) {
                //显示的结果可能是人名也可能是部门名称
                String name = "";
                if (TextUtils.isEmpty(info.getName())) {
                    name = info.getUserName();
                } else {
                    name = info.getName();
                }
                binding.titleView.setText(name);
                Logger.debug(TAG2, "name:" + name);
                if (indicatorView.canBack()) {
                    binding.backButton.setVisibility(View.VISIBLE);
                } else {
                    binding.backButton.setVisibility(View.INVISIBLE);
                }
                currentDepartId = info.getId();
                adapter.reset();
                loadDeparts();
            }
        });
        adapter = new OrgAdapter(this);
        adapter.setItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.searchButton.setOnClickListener(this);
    }

    /**
     * hideEmptyLayout undoes this, and it is called only from a success that has at least one
     * department or user.
     */
    public final void showEmptyLayout() {
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.emptyLayout.setIcon(R.mipmap.icon_list_empty);
        binding.emptyLayout.setTitle(R.string.no_data);
    }
}
