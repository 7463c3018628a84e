package com.dorvolia.haiqixin.notice.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.dao.entitiy.MessageInfo;
import com.dorvolia.haiqixin.dao.entitiy.RoomInfo;
import com.dorvolia.haiqixin.notice.bean.ChatMsg;
import com.dorvolia.haiqixin.notice.response.PersonInfo;
import com.dorvolia.haiqixin.ui.BaseActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.Logger;
import unnamed.DaoManager;
import unnamed.NoticeMsgAdapter;
import unnamed.NoticeMsgBinding;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.PersonInfoLoader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.AccountManager;
import androidx.databinding.DataBindingUtil;

/**
 * 消息聊天页面
 * 系统消息
 */

public class NoticeMsgActivity extends BaseActivity {

    public NoticeMsgAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public NoticeMsgBinding binding;

    public PersonInfo personInfo;  //  好友信息
    public String roomId;
    /**
     * Starts at 1; only the first page load sets lastShowTime.
     */
    public int pageIndex = 1;
    public int lastPageSize = 0;
    public MessageInfo lastMessage;
    public long lastShowTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run before subscribeLiveData, which reads the roomId and adapter it sets.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_early_warning);
        initViews();
        subscribeLiveData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with setCurrentRoomId(roomId) in initViews, so the session stops reporting this
        // room as current.
        AccountManager.getInstance().setCurrentRoomId("");
    }

    /**
     * room_id 查询个人信息
     * <p>
     * 订阅消息
     */
    public final void subscribeLiveData() {
        PersonInfoLoader personViewModel = new PersonInfoLoader(this);
        personViewModel.personInfo.observe(this, new Observer<PersonInfo>() {
            @Override
            public void onChanged(PersonInfo info) {
                // Runs on every person update: stores info, retitles the toolbar, saves to the DAO
                // and resets the room's unread count. info is used without a null check.
                personInfo = info;
                binding.toolbar.setTitle(info.getUserName());
                DaoManager.getInstance().getUserDao().savePerson(info);
                // 修改消息的读取状态
                markRoomRead("chat_to_room", false);
            }
        });

        // The room id is the key used to load the person.
        personViewModel.loadPersonInfo(roomId);

        LiveEventBus.get("room_to_chat", MessageInfo.class)
                .observe(this, new Observer<MessageInfo>() {
                    @Override
                    public void onChanged(MessageInfo messageInfo) {
                        appendMessage(messageInfo);
                        binding.recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
                    }
                });

        // The DAO call is synchronous, so the adapter is filled before the scroll to the last item
        // below.
        queryMessages();
        binding.recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    public final void initViews() {
        adapter = new NoticeMsgAdapter(this);
        refreshLayout = binding.refreshLayout;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        roomId = getIntent().getStringExtra("room_id");
        AccountManager.getInstance().setCurrentRoomId(roomId);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Logger.debug("NoticeMsgActivity", "onRefresh queryNextPage");
                loadNextPage();
            }
        });
    }


    public ChatMsg appendMessage(MessageInfo messageInfo) {
        ChatMsg chatMsg = new ChatMsg();

        // 处理时间间隔，每5分钟显示一次，如果当前消息间隔超过5分钟就需要显示。
        if (lastMessage != null) {
            // Type 2 carries a time header and type 1 does not. A header shows once at least
            // 300000 ms (5 minutes) pass since the last one. Example: header at 0, message at
            // 299999 is type 1, at 300000 type 2. Page loads use a strict greater-than.
            if (messageInfo.getTime() - lastShowTime >= 300000L) {
                lastShowTime = messageInfo.getTime();
                chatMsg.setType(2);
            } else {
                chatMsg.setType(1);
            }
        } else {
            // The first message without any prior lastMessage always gets a header.
            lastShowTime = messageInfo.getTime();
            chatMsg.setType(2);
        }

        lastMessage = messageInfo;
        chatMsg.setMessageInfo(messageInfo);
        adapter.addMessage(chatMsg);
        return chatMsg;
    }

    public void onMessagesLoaded(List<MessageInfo> messages, int pageSize) {
        List<ChatMsg> chatMsgs = new ArrayList<>();
        if (!messages.isEmpty()) {
            long lastTimeInterval = 0;
            for (int i = 0; i < messages.size(); i++) {
                MessageInfo messageInfo = messages.get(i);
                ChatMsg chatMsg = new ChatMsg();
                chatMsg.setMessageInfo(messageInfo);

                // lastTimeInterval restarts at 0 for each page, so a page's first message always
                // gets a header and gaps are measured only within that page.
                if ((messageInfo.getTime() - lastTimeInterval) > 300000L) {
                    chatMsg.setType(2);
                    lastTimeInterval = messageInfo.getTime();
                    // Only the first page seeds lastShowTime, so live appends compare against the
                    // last header time in that page's order.
                    if (pageIndex == 1) {
                        lastShowTime = lastTimeInterval;
                    }
                } else {
                    chatMsg.setType(1);
                }

                chatMsgs.add(chatMsg);

                // Set once, from the last item of the first non-empty load; appendMessage needs a
                // non-null lastMessage to compare gaps.
                if (i == (messages.size() - 1) && lastMessage == null) {
                    lastMessage = messageInfo;
                }
            }
            adapter.addMessages(chatMsgs);
            lastPageSize = messages.size();

            // A page shorter than pageSize, or an empty one, is treated as the end of history.
            if (messages.size() < pageSize) { // 到底了
                refreshLayout.setEnableRefresh(false);
            }
        } else {
            refreshLayout.setEnableRefresh(false);
        }

        refreshLayout.finishRefresh();
    }

    public final void loadNextPage() {
        // Increments before querying, so the first pull loads page 2.
        pageIndex += 1;
        queryMessages();
    }

    public final void markRoomRead(String event, boolean isRoom) {
        // Results are filtered again by exact roomId. Each match is reset to 0, saved, then posted
        // on the given event.
        List<RoomInfo> roomInfos = DaoManager.getInstance().getRoomDao().findByRoomId(roomId);
        if (!roomInfos.isEmpty()) {
            for (int i = 0; i < roomInfos.size(); i++) {
                RoomInfo roomInfo = roomInfos.get(i);
                if (TextUtils.equals(roomInfo.getRoomId(), roomId)) {
                    roomInfo.setCount(0);  //   消息列表里的消息标记已读
                    DaoManager.getInstance().getRoomDao().saveRoom(roomInfo);
                    LiveEventBus.get(event).post(roomInfo);
                }
            }
        }
    }

    public final void queryMessages() {
        String userId = AccountManager.getInstance().getUserId();
        // The page size 50 must match the value passed to onMessagesLoaded, or end detection
        // misfires.
        List<MessageInfo> messages = DaoManager.getInstance().getMessageDao().queryPage(roomId, userId, lastPageSize, pageIndex, 50);
        onMessagesLoaded(messages, 50);
    }
}
