/*
 * Looks up SMS contacts from what is typed into a phone-type search box. Each change to the text
 * clears the list. Input of 11 or more characters is queried on the server by phone, and shorter
 * input searches locally saved rooms by name. A server hit is saved and listed, and a miss adds a
 * placeholder row of type "2" for the typed number. The activity registers with the event bus in
 * onCreate and unregisters in onDestroy.
 */
package com.dorvolia.haiqixin.sms;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.dao.entitiy.RoomInfo;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.notice.event.SmsEvent;
import com.dorvolia.haiqixin.sms.controller.AddSmsContactController;
import com.dorvolia.haiqixin.sms.controller.QuerySmsContactController;
import com.dorvolia.haiqixin.sms.response.SearchSmsInfo;
import com.dorvolia.haiqixin.ui.BaseActivity;
import com.dorvolia.haiqixin.view.SearchLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivitySearchSmsBinding;
import unnamed.DaoManager;
import unnamed.EventBusUtils;
import unnamed.SmsSearchAdapter;
import unnamed.UserManager;
import androidx.databinding.DataBindingUtil;

@Route(path="/hknative/sms/search")
public class SearchSmsActivity extends BaseActivity
        implements SearchLayout.OnTextChangeListener, SmsSearchAdapter.OnItemClickListener {

    /**
     * Set in onCreate before initViews runs, because every view access goes through it.
     */
    public ActivitySearchSmsBinding binding;
    public SmsSearchAdapter adapter;

    /**
     * Optional text from the "extra_group" intent extra; when it is non-empty, initViews puts it
     * into the search box.
     */
    public String groupId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_sms_search);
        // Must be read before initViews, which prefills the search box from it.
        groupId = getIntent().getStringExtra("extra_group");

        initViews();
        // Paired with the unregister in onDestroy, so the subscription lasts for the activity's
        // whole life.
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Left empty on purpose: results come from onTextChange as the user types, not from a submit
     * action.
     */
    @Override
    public void onSearch(String keyword) {
    }

    @Override
    public void onTextChange(String keyword) {
        // For example, typing "138" searches local rooms by name, and an 11-digit entry such as
        // "13800000000" goes to the server. The list is cleared first so rows from the previous
        // keystroke don't remain.
        if (!TextUtils.isEmpty(keyword)) {
            hideEmptyState();
            adapter.clear();
            // 11 is the same length passed to setInputLength in initViews.
            if (keyword.length() >= 11) {
                // 查询好友
                queryContact(keyword);
            } else {
                // 查询群组
                searchLocal(keyword);
            }
        } else {
            adapter.clear();
            showSearchHint();
        }
    }

    @Override
    public void onItemClick(SearchSmsInfo item) {
        // Looks up the clicked row's phone on the server. On success the row is marked type "1",
        // updated in place and saved locally, and the SmsEvent has the home screen open its chat.
        AddSmsContactController controller = new AddSmsContactController(this,
                new AddSmsContactController.AddSmsCallback() {
                    @Override
                    public void onStart() {}

                    @Override
                    public void onSuccess(BaseResponse<SearchSmsInfo> response) {
                        // A successful response with a null result is treated as a miss and shows
                        // the no-result view.
                        if (response.success && response.result != null) {
                            // "1" is the same type that searchLocal gives to local room rows.
                            response.result.setType("1");
                            adapter.updateItem(response.result);

                            UserManager.getInstance().saveSmsContact(response.result);
                            SmsEvent event = new SmsEvent();
                            event.setRoomInfo(response.result);
                            EventBus.getDefault().post(event);

                            ToastUtils.showShort(R.string.sms_contact_added);

                        } else {
                            showNoResult();
                        }
                    }

                    // Errors are ignored here, so a failed lookup leaves the screen unchanged.
                    @Override
                    public void onError(Throwable error) {}
                });

        // The lookup uses the row's phone field, which for local room rows holds the room name
        // (see searchLocal).
        controller.searchContact(item.getPhone());
    }

    @Override
    public void finish() {
        super.finish();
        KeyboardUtils.hideSoftInput(this);
    }

    /**
     * Server lookup for a full-length number. A found contact is saved locally and then appended
     * to the list, and a null result adds a placeholder row for the number. If success is false,
     * nothing is added and no empty view is shown, so the list stays cleared.
     */
    public final void queryContact(final String phone) {
        QuerySmsContactController controller = new QuerySmsContactController(this,
                new QuerySmsContactController.QuerySmsContactCallback() {
                    @Override
                    public void onStart() {}

                    @Override
                    public void onSuccess(BaseResponse<SearchSmsInfo> response) {
                        if (response.success) {
                            if (response.result == null) {
                                showPhoneEntry(phone);

                            } else {
                                UserManager.getInstance().saveSmsContact(response.result);
                                adapter.addItem(response.result);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Network or parsing failures show the no-result view.
                        showNoResult();
                    }
                });

        controller.querySmsContact(phone);

    }

    /**
     * Builds a placeholder row for a number the server doesn't know: "13800000000" gives id and
     * phone both "13800000000" with type "2".
     */
    public final void showPhoneEntry(String phone) {
        SearchSmsInfo entry = new SearchSmsInfo();
        entry.setId(phone);
        entry.setType("2");
        entry.setPhone(phone);
        adapter.addItem(entry);
    }

    public final void hideEmptyState() {
        binding.emptyView.setVisibility(View.GONE);
    }

    public final void initViews() {
        binding.titleBar.setTitle(R.string.sms_search_contact);

        // The phone-type input and the 11-character limit match the 11-character threshold in
        // onTextChange.
        binding.searchLayout.setInputType(InputType.TYPE_CLASS_PHONE);
        binding.searchLayout.setCanEdit(true);
        binding.searchLayout.setListener(this);
        binding.searchLayout.setInputLength(11);
        binding.searchLayout.setHint(getString(R.string.sms_search_contact_hint));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new SmsSearchAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // Runs after the adapter is created, because any text-change callback this triggers clears
        // and fills the adapter.
        if (!TextUtils.isEmpty(groupId)) {
            binding.searchLayout.editText.setText(groupId);
        }

        // Shows the soft keyboard 500 ms after setup instead of at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(SearchSmsActivity.this);
            }
        }, 500);
    }

    public final void showSearchHint() {
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.emptyView.setIcon(R.drawable.ic_search_hint);
        binding.emptyView.setTitle(R.string.sms_search_tip);
    }

    /**
     * Turns each room whose name matches into a row with type "1", copying the room's image and
     * id. setItems replaces the list contents, and an empty match shows the no-result view.
     */
    public final void searchLocal(final String key) {
        List<RoomInfo> roomList = DaoManager.getInstance().getRoomDao().searchByName(key);

        List<SearchSmsInfo> result = new ArrayList<>();
        if (roomList.size() > 0) {
            for (int i=0; i<roomList.size(); i++) {
                RoomInfo room = roomList.get(i);
                SearchSmsInfo item = new SearchSmsInfo();
                item.setHeadImage(room.getImage());
                item.setId(room.getRoomId());
                item.setType("1");

                // The room name is stored in the phone field, so this is the value sent to the
                // server when the row is tapped.
                item.setPhone(room.getName());
                result.add(item);
            }

            adapter.setItems(result);

        } else {
            showNoResult();
        }
    }

    /**
     * Also used by the server callbacks when a lookup finds nothing or fails.
     */
    public final void showNoResult() {
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.emptyView.setIcon(R.drawable.ic_search_empty);
        binding.emptyView.setTitle(R.string.sms_search_contact_empty);
    }
}
