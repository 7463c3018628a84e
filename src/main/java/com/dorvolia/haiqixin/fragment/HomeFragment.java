package com.dorvolia.haiqixin.fragment;

import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.dao.entitiy.MessageInfo;
import com.dorvolia.haiqixin.dao.entitiy.RoomInfo;
import com.dorvolia.haiqixin.dao.entitiy.UserInfo;
import com.dorvolia.haiqixin.network.model.NetConfig;
import com.dorvolia.haiqixin.network.model.NetEvent;
import com.dorvolia.haiqixin.notice.bean.DisturbRequest;
import com.dorvolia.haiqixin.notice.event.ChatEvent;
import com.dorvolia.haiqixin.notice.event.ExitGroupEvent;
import com.dorvolia.haiqixin.notice.event.GroupEvent;
import com.dorvolia.haiqixin.notice.event.GroupUpdateEvent;
import com.dorvolia.haiqixin.notice.event.SmsEvent;
import com.dorvolia.haiqixin.notice.response.CreateGroupResponses;
import com.dorvolia.haiqixin.notice.response.GroupUserInfo;
import com.dorvolia.haiqixin.notice.response.PersonInfo;
import com.dorvolia.haiqixin.sdk.android.CIMListenerManager;
import com.dorvolia.haiqixin.sdk.android.CIMPushManager;
import com.dorvolia.haiqixin.sdk.android.model.Message;
import com.dorvolia.haiqixin.sdk.android.model.ReplyBody;
import com.dorvolia.haiqixin.sdk.android.model.SentBody;
import com.dorvolia.haiqixin.sms.response.SearchSmsInfo;
import com.dorvolia.haiqixin.ui.MainActivity;
import com.dorvolia.haiqixin.ui.SearchActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

import unnamed.NetStateViewModel;
import unnamed.AccountManager;
import unnamed.SearchBinding;
import androidx.databinding.DataBindingUtil;
import unnamed.AppNavigator;
import unnamed.DialogHelper;
import unnamed.Logger;
import unnamed.ConversationListAdapter;
import unnamed.AppUtils2;
import unnamed.RoomUtils;
import unnamed.ImageLoader2;
import unnamed.DaoManager;
import unnamed.LoginEvent;
import unnamed.LogoutEvent;
import unnamed.UserManager;

/**
 * 会话列表
 */
public class HomeFragment extends BaseFragment {

    public SearchBinding binding;
    public ConversationListAdapter adapter;
    public NetStateViewModel viewModel;

    public HomeFragment() {
        new Timer();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.debug("HomeFragment", "onCreateView");
        // EventBus registration here is paired with the unregister in onDestroyView, so each
        // created view registers exactly once.
        binding = (SearchBinding) DataBindingUtil.inflate(inflater, R.layout.home_fragment, container, false);
        EventBus.getDefault().register(this);
        // The view model is scoped to the host activity, so other screens of that activity share
        // its unread and disturb state. The cast requires the context to be a ViewModelStoreOwner.
        viewModel = new ViewModelProvider((ViewModelStoreOwner) resolveContext()).get(NetStateViewModel.class);
        initView();

        // After this call the fragment receives the push callbacks below: connect, reply, message
        // and close.
        CIMListenerManager.registerMessageListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(resolveContext());
        // The adapter must exist before refresh() runs further down, because refresh fills it.
        adapter = new ConversationListAdapter(resolveContext(), layoutManager);
        binding.resultList.setLayoutManager(layoutManager);
        binding.resultList.setAdapter(adapter);
        adapter.setOnItemClickListener(new ConversationListAdapter.OnItemClickListener() {
        });
        //清空计数
        LiveEventBus.get("chat_to_room", RoomInfo.class)
                .observe(getViewLifecycleOwner(), new Observer<RoomInfo>() {
                    @Override
                    public void onChanged(RoomInfo roomInfo) {
                        // Opening a chat for a room resets that room's unread count. The badge
                        // state is then recomputed over all rooms, not only this one.
                        roomInfo.setCount(0);
                        adapter.updateRoom(roomInfo);
                        viewModel.unreadState.setValue(RoomUtils.hasRoomCount(adapter.getRooms()));
                    }
                });
        LiveEventBus.get("chat_to_room_change_position", RoomInfo.class)
                .observe(getViewLifecycleOwner(), new Observer<RoomInfo>() {
                    @Override
                    public void onChanged(RoomInfo roomInfo) {
                        adapter.moveRoomToTop(roomInfo);
                    }
                });

        // Order matters: the adapter is attached before refresh loads rows into it, and observers
        // are added after the first load.
        refresh();
        observeEvents();
        return binding.getRoot();
    }

    @Override
    public void refresh() {
        super.refresh();
        binding.noResultText.setText(AccountManager.getInstance().getUserName());
        ImageLoader2.loadImage(binding.searchIcon, AccountManager.getInstance().getHeadImage());

        List<UserInfo> personInfos = DaoManager.getInstance().getUserDao().queryAll();
        UserManager.getInstance().setUsers(personInfos);
        List<RoomInfo> searchResults = DaoManager.getInstance().getRoomDao().listByTime();
        adapter.clearRooms();
        adapter.addRooms(searchResults);

        // The disturb list is only requested when there is at least one room. An empty list forces
        // the unread flag to false.
        if (searchResults.size() > 0) {
            hideEmptyTip();
            viewModel.unreadState.setValue(RoomUtils.hasRoomCount(searchResults));
            viewModel.loadDisturbList();
        } else {
            showEmptyTip();
            viewModel.unreadState.setValue(false);
        }
    }

    /**
     * The person and group buses below receive lookup results that onMessageReceived could not
     * resolve from the local cache.
     */
    public final void observeEvents() {
        LiveEventBus.get("person_info_to_room", PersonInfo.class)
                .observe(getViewLifecycleOwner(), new Observer<PersonInfo>() {
                    @Override
                    public void onChanged(PersonInfo personInfo) {
                        UserInfo userInfo = new UserInfo();
                        // For user type "3", the friend's own head image and nickname take
                        // priority, falling back to the account values when empty. Such rooms are
                        // typed "sms"; other users get type "2".
                        if (TextUtils.equals("3", personInfo.getUserType())) {
                            String friendHeadImage = personInfo.friendHeadImage;
                            String friendNickName = personInfo.friendNickName;
                            userInfo.setHead(TextUtils.isEmpty(friendHeadImage)?personInfo.getHeadImage():friendHeadImage);
                            userInfo.setName(TextUtils.isEmpty(friendNickName)?personInfo.getUserName():friendNickName);
                            userInfo.setUId(personInfo.getId());
                            userInfo.setIsExtra(personInfo.getIsExternalContacts());
                            userInfo.setType(personInfo.getUserType());

                            DaoManager.getInstance().getUserDao().savePerson(personInfo);

                            UserManager.getInstance().putUser(userInfo);
                            updateRoom(personInfo.getId(), personInfo.getMessageInfo(), "sms");
                        } else {
                            userInfo.setHead(personInfo.getHeadImage());
                            userInfo.setName(personInfo.getUserName());
                            userInfo.setUId(personInfo.getId());
                            userInfo.setIsExtra(personInfo.getIsExternalContacts());

                            DaoManager.getInstance().getUserDao().savePerson(personInfo);

                            UserManager.getInstance().putUser(userInfo);
                            updateRoom(personInfo.getId(), personInfo.getMessageInfo(), "2");
                        }
                    }
                });
        LiveEventBus.get("group_info_to_room", GroupUserInfo.class)
                .observe(getViewLifecycleOwner(), new Observer<GroupUserInfo>() {
                    @Override
                    public void onChanged(GroupUserInfo groupUserInfo) {
                        CreateGroupResponses responses = groupUserInfo.getGroupVo();
                        PersonInfo personInfo = groupUserInfo.getUserVo();
                        Logger.info("RoomCount", "query group info:" + responses + ",personInfo:" + personInfo);
                        // Both the group and the sender are needed. When either is null, nothing
                        // is cached and no room is updated.
                        if (responses == null || personInfo == null) {
                            return;
                        }
                        UserInfo userInfo = new UserInfo();
                        userInfo.setHead(responses.getHeadImage());
                        userInfo.setName(responses.getName());
                        userInfo.setUId(responses.getId());

                        DaoManager.getInstance().getUserDao().saveGroup(responses);

                        UserManager.getInstance().putUser(userInfo);
                        Logger.info("RoomCount", "insertRoom");
                        updateRoom(responses.getId(), groupUserInfo.getMessageInfo(), "1");

                        UserInfo userInfo2 = new UserInfo();
                        userInfo2.setHead(personInfo.getHeadImage());
                        userInfo2.setName(personInfo.getUserName());
                        userInfo2.setUId(personInfo.getId());
                        userInfo2.setIsExtra(personInfo.getIsExternalContacts());

                        DaoManager.getInstance().getUserDao().savePerson(personInfo);

                        UserManager.getInstance().putUser(userInfo2);

                        // When this group is the open chat, the message is forwarded to the chat
                        // screen instead of raising the unread flag.
                        if (TextUtils.equals(responses.getId(), AccountManager.getInstance().getChatRoomId())) {
                            LiveEventBus.get("room_to_chat").post(groupUserInfo.getMessageInfo());
                        } else {
                            viewModel.unreadState.setValue(true);
                        }
                    }
                });
        viewModel.disturbList.observe(getViewLifecycleOwner(), new Observer<List<DisturbRequest>>() {
            @Override
            public void onChanged(List<DisturbRequest> disturbRequests) {
                // Any change to the disturb list may affect any row, so every row is redrawn.
                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            }
        });
        viewModel.userInfoChanged.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true value refreshes the header name and avatar.
                if (aBoolean) {
                    binding.noResultText.setText(AccountManager.getInstance().getUserName());
                    ImageLoader2.loadImage(binding.searchIcon, AccountManager.getInstance().getHeadImage());
                }
            }
        });
    }

    /**
     * Starts the push connection, so every view creation also triggers a connect.
     */
    public final void initView() {
        matchStatusBarHeight(binding.overlay);
        showEmptyTip();
        //搜索
        binding.searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(attachedContext, SearchActivity.class);
                startActivity(intent);
            }
        });
        //新增
        binding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.showAddMenuDialog(resolveContext());
            }
        });
        connectPush();
    }

    public final void showEmptyTip() {
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.emptyView.setIcon(R.drawable.empty_ic_message);
        binding.emptyView.setTitle(R.string.empty_message);
    }

    public final void hideEmptyTip() {
        binding.emptyView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        Logger.debug("HomeFragment", "onDestroyView");
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onNetworkChanged(NetworkInfo networkInfo) {

    }

    @Override
    public void onConnectFinished(boolean isFinish) {
        // Binding needs the connection, so it happens only once connecting has finished, using the
        // current user id.
        CIMPushManager.bind(resolveContext(), AccountManager.getInstance().getUserId());
        Logger.debug("HomeFragment", "onConnectFinished");
    }

    @Override
    public void onConnectFailed() {
        Logger.debug("HomeFragment", "onConnectFailed");
    }

    @Override
    public void onConnectionClosed() {
        //连接断开
        Logger.debug("HomeFragment", "onConnectionClosed");
        // Reconnects only while isLoggedIn() holds, so a closed connection after logout stays
        // closed.
        if (isLoggedIn()) {
            connectPush();
        }
    }

    @Override
    public void onReplyReceived(ReplyBody replyBody) {
        String code = replyBody.getCode();
        Logger.info("HomeFragment", "bing onReplyReceived:" + code);
        // Codes 401 and 402 both stop the push service and mark the login expired. Only 402 also
        // shows the server's message.
        if (TextUtils.equals(code, "401")) {
            CIMPushManager.destroy(resolveContext());
            AccountManager.getInstance().setLoginExpired(true);
        } else if (TextUtils.equals(code, "402")) {
            CIMPushManager.destroy(resolveContext());
            ToastUtils.showShort(replyBody.getMessage());
            AccountManager.getInstance().setLoginExpired(true);
        }
    }

    @Override
    public void onMessageReceived(Message message) {
        super.onMessageReceived(message);
        Logger.info("HomeFragment", message.getSender() + ":" + message.getContent() + ",msgId:" + message.getId());
        // Action "999" only refreshes the badge. It returns before storage and before the delivery
        // callback at the end.
        if ("999".equals(message.getAction())) {
            ((MainActivity) resolveContext()).refreshBadge();
            return;
        }
        // A message whose id is already stored is treated as a duplicate. It is dropped and not
        // acknowledged again.
        if (DaoManager.getInstance().getMessageDao().findByMsgId(message.getId()).size() > 0) {
            Logger.info("HomeFragment", "msgId:" + message.getId() + "是重复消息");
            return;
        }
        String groupId = message.getGroupId();
        MessageInfo messageInfo = new MessageInfo(message);
        // An empty group id means a one-to-one message. Its room id is the sender.
        if (TextUtils.isEmpty(groupId)) {
            messageInfo.setRoomId(message.getSender());
            DaoManager.getInstance().getMessageDao().save(messageInfo);

            UserInfo receiveUserInfo = UserManager.getInstance().getUserInfo(message.getSender());
            // A cached sender with a non-empty uid updates the room directly. Otherwise only a
            // lookup through the view model starts here, and no room is touched.
            if (receiveUserInfo != null && !TextUtils.isEmpty(receiveUserInfo.getUId())) {
                updateRoom(message.getSender(), messageInfo, "2");
            } else {
                viewModel.queryPersonInfo(message.getSender(), messageInfo);
            }
            // The unread flag is raised whether or not the room was updated above, unless the
            // sender's chat is open.
            if (TextUtils.equals(message.getSender(), AccountManager.getInstance().getChatRoomId())) {
                LiveEventBus.get("room_to_chat").post(messageInfo);
            } else {
                viewModel.unreadState.setValue(true);
            }
        } else {
            //群聊消息
            messageInfo.setRoomId(groupId);
            DaoManager.getInstance().getMessageDao().save(messageInfo);
            UserInfo groupInfo = UserManager.getInstance().getUserInfo(groupId);
            UserInfo senderInfo = UserManager.getInstance().getUserInfo(messageInfo.getHkSend());
            // The group and the sender must both be cached with non-empty uids. Otherwise a group
            // lookup starts, and neither forwarding nor the unread flag happens here.
            if (groupInfo != null && senderInfo != null && !TextUtils.isEmpty(groupInfo.getUId()) && !TextUtils.isEmpty(senderInfo.getUId())) {
                Logger.info("RoomCount", "insert group message");
                updateRoom(groupId, messageInfo, "1");
                if (TextUtils.equals(groupId, AccountManager.getInstance().getChatRoomId())) {
                    LiveEventBus.get("room_to_chat").post(messageInfo);
                } else {
                    viewModel.unreadState.setValue(true);
                }
            } else {
                Logger.info("RoomCount", "query group message");
                viewModel.queryGroupInfo(groupId, message.getSender(), messageInfo);
            }
        }
        //发送消息已回调通知
        Observable.just(message.getId())
                .map(new Func1<String, Void>() {
                    @Override
                    public Void call(String s) {
                        CIMPushManager.sendMsgCallBack(resolveContext(), message.getId());
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
    }

    /**
     * 插入或更新会话
     */
    public final void updateRoom(String groupId, MessageInfo messageInfo, String roomType) {
        hideEmptyTip();
        List<RoomInfo> roomInfos = adapter.getRooms();
        Logger.info("RoomCount", "room count:" + roomInfos.size());
        boolean isExistRoom = false;
        if (!roomInfos.isEmpty()) {
            for (RoomInfo item : roomInfos) {
                if (TextUtils.equals(item.getRoomId(), groupId)) {
                    isExistRoom = true;
                    item.setMessageInfo(messageInfo);
                    item.setTime(messageInfo.getTime());
                    if (!TextUtils.equals(item.getRoomId(), AccountManager.getInstance().getChatRoomId())) {
                        Logger.info("RoomCount", "before room count:" + item.getCount());
                        item.setCount(item.getCount() + 1);
                    }
                    Logger.info("HomeFragment", "update a room new position");
                    adapter.moveRoomToTop(item);
                    //更新数据库
                    DaoManager.getInstance().getRoomDao().save(item);
                }
            }
        }
        if (!isExistRoom) {
            // A room that is in the database but not in the adapter is only logged. The list and
            // the stored row stay unchanged.
            List<RoomInfo> local = DaoManager.getInstance().getRoomDao().findByRoomId(groupId);
            if (local.size() > 0) {
                Logger.info("HomeFragment", "room has exist");
            } else {
                Logger.info("HomeFragment", "insert a room");
                //插入会话
                RoomInfo roomInfo = new RoomInfo();
                roomInfo.setRoomId(groupId);
                roomInfo.setMessageInfo(messageInfo);
                roomInfo.setUserId(AccountManager.getInstance().getUserId());
                roomInfo.setTime(messageInfo.getTime());
                // A new room starts at 1 even when its id is the open chat id.
                roomInfo.setCount(1);
                roomInfo.setType(roomType);
                //更新数据库
                DaoManager.getInstance().getRoomDao().save(roomInfo);
                adapter.addRoom(roomInfo);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatEvent(ChatEvent eventMessage) {
        Logger.info("HomeFragment", "ChatEvent");
        RoomInfo roomInfo = eventMessage.getRoomInfo();
        List<RoomInfo> local = DaoManager.getInstance().getRoomDao().findByRoomId(roomInfo.getRoomId());
        // Inserts only when the database has no room with this id. The adapter is not checked.
        if (local.size() == 0) {
            DaoManager.getInstance().getRoomDao().saveRoom(roomInfo);
            adapter.addRoom(roomInfo);
            hideEmptyTip();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent eventMessage) {
        Logger.info("HomeFragment", "onLoginEvent");
        connectPush();
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        Logger.info("HomeFragment", "onLogoutEvent");
        // Stops push, empties the list and clears the account. Stored rooms are kept, and refresh
        // reloads them on the next login.
        CIMPushManager.destroy(resolveContext());
        adapter.clearRooms();
        AccountManager.getInstance().clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupEvent(GroupEvent eventMessage) {
        Logger.info("HomeFragment", "onGroupEvent");
        final RoomInfo roomInfo = new RoomInfo();
        roomInfo.setRoomId(eventMessage.getResponses().id);
        roomInfo.setUserId(AccountManager.getInstance().getUserId());
        roomInfo.setTime(System.currentTimeMillis());
        roomInfo.setName(eventMessage.responses.getName());
        roomInfo.setImage(eventMessage.responses.headImage);
        // A newly created group has no messages yet, so its count starts at 0.
        roomInfo.setCount(0);
        roomInfo.setType("1");

        UserManager.getInstance().putRoom(roomInfo);

        // Inserted without checking for an existing row with this id.
        DaoManager.getInstance().getRoomDao().saveRoom(roomInfo);
        adapter.addRoom(roomInfo);

        // Runs on the main thread 500 ms later. resolveContext() is read when the delay ends, not
        // now.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppNavigator.getInstance().openChat(resolveContext(), roomInfo);
            }
        }, 500);

        hideEmptyTip();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupUpdateEvent(GroupUpdateEvent eventMessage) {
        CreateGroupResponses responses = eventMessage.responses;
        RoomInfo roomInfo = new RoomInfo();
        roomInfo.setName(responses.getName());
        roomInfo.setImage(responses.headImage);
        roomInfo.setRoomId(responses.id);
        // Only name, image and room id are filled; count, time and type are left at their
        // defaults.
        adapter.updateRoomName(roomInfo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitGroupEvent(ExitGroupEvent eventMessage) {
        // Removes the row and the cached group first, then the stored room and all of its
        // messages.
        String id = eventMessage.groupId;
        adapter.removeRoom(id);
        AppUtils2.clearGroup(id);
        //清除本地数据
        DaoManager.getInstance().getRoomDao().deleteByRoomId(id);
        DaoManager.getInstance().getMessageDao().deleteByRoomId(id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSmsEvent(final SmsEvent eventMessage) {
        Logger.info("HomeFragment", "onSmsEvent");
        final SearchSmsInfo searchInfo = eventMessage.getRoomInfo();

        RoomInfo roomInfo = new RoomInfo();
        roomInfo.setName(searchInfo.getPhone());
        roomInfo.setRoomId(searchInfo.getId());
        roomInfo.setImage(searchInfo.getHeadImage());
        roomInfo.setType("sms");
        roomInfo.setUserId(AccountManager.getInstance().getUserId());
        List<RoomInfo> local = DaoManager.getInstance().getRoomDao().findByRoomId(roomInfo.getRoomId());
        // The room is stored and listed only if it is new. The chat opens in either case.
        if (local.size() == 0) {
            DaoManager.getInstance().getRoomDao().saveRoom(roomInfo);
            adapter.addRoom(roomInfo);
            hideEmptyTip();
        }

        ((MainActivity) resolveContext()).selectTab(0);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppNavigator.getInstance().openSmsChat(resolveContext(), searchInfo);
            }
        }, 500);
    }

    @Override
    public void onSendFinished(SentBody sentBody) {

    }

    public void connectPush() {
        CIMPushManager.connect(resolveContext(), NetConfig.IP_ADDRESS, NetConfig.PORT);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetEvent(NetEvent eventMessage) {
        int type = eventMessage.getType();
        Logger.info("HomeFragment", "onNetEvent type:" + type);
        // Type 1 shows the no-network tip, type 4 shows the reconnect tip, and any other type
        // hides the bar.
        if (type == 1) {
            binding.netTipLayout.setVisibility(View.VISIBLE);
            binding.netTipLayout.setTip(R.string.string_chat_tips_not_network);
            binding.netTipLayout.setVisible(true);
        } else if (type == 4) {
            binding.netTipLayout.setVisibility(View.VISIBLE);
            binding.netTipLayout.setTip(R.string.chat_tip_reconnect);
            binding.netTipLayout.setVisible(false);
        } else {
            binding.netTipLayout.setVisibility(View.GONE);
        }
    }
}
