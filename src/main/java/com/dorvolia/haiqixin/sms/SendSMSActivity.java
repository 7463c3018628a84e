/*
 * Shows one SMS conversation, chosen by the room_id intent extra, and sends, resends and deletes
 * its messages. onCreate binds the layout and reads the room and its cached user, then runs
 * initHeader and initChat in that order; both need personPresenter and refreshLayout to be set
 * first. History comes from the message DAO in pages of 50, loaded on pull-to-refresh. New
 * messages enter through addMessage, either typed in or posted on the room_to_chat bus. Every send
 * outcome is saved to the DAO and announced through updateRoom, so listeners get the room's new
 * preview and unread count.
 */
package com.dorvolia.haiqixin.sms;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dorvolia.haiqixin.base.HkApplication;
import com.dorvolia.haiqixin.dao.entitiy.MessageInfo;
import com.dorvolia.haiqixin.dao.entitiy.RoomInfo;
import com.dorvolia.haiqixin.dao.entitiy.UserInfo;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.notice.bean.ChatMsg;
import com.dorvolia.haiqixin.notice.bean.LocationResponse;
import com.dorvolia.haiqixin.notice.response.PersonInfo;
import com.dorvolia.haiqixin.sdk.android.GsonManager;
import com.dorvolia.haiqixin.sdk.android.model.Message;
import com.dorvolia.haiqixin.sms.controller.ResendSmsController;
import com.dorvolia.haiqixin.sms.controller.SendSmsContactController;
import com.dorvolia.haiqixin.sms.request.SendSmsRequest;
import com.dorvolia.haiqixin.sms.response.SendSmsResponse;
import com.dorvolia.haiqixin.ui.BaseActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.AccountManager;
import unnamed.SmsChatAdapter;
import unnamed.ActivitySendSmsBinding;
import androidx.databinding.DataBindingUtil;
import unnamed.DialogHelper;
import unnamed.Logger;
import unnamed.AppUtils2;
import unnamed.MessageViewModel;
import unnamed.DaoManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ContactManager;
import unnamed.PermissionUtils;
import unnamed.UserManager;

public class SendSMSActivity extends BaseActivity implements Observer {
    public ActivitySendSmsBinding binding;
    public UserInfo userInfo;
    public String roomId;
    public SmsChatAdapter adapter;
    /**
     * Newest message shown. addMessage groups against it, and updateRoom copies it into the room
     * record as the preview; it is null until history or a new message sets it.
     */
    public MessageInfo lastMessageInfo;
    /**
     * Time of the message that opened the current five-minute group; addMessage measures from
     * this, not from the previous message.
     */
    public long lastGroupTime;
    public MessageViewModel personPresenter;
    public LinearLayoutManager layoutManager;
    public PopupWindow popupWindow;
    /**
     * Page of history to load next from the DAO, starting at 1 and increased by loadNextPage.
     * loadMessages lets only page 1 set the group that live messages extend.
     */
    public int pageIndex = 1;
    public int pageOffset = 0;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    /**
     * Delete dialog, set by MessageMenuListener and dismissed in onDestroy.
     */
    public Dialog dialog;


    /**
     * Wires up the list, input and refresh. The first updateRoom runs before any history is
     * loaded, so lastMessageInfo is still null and the call only zeroes the room's unread count.
     */
    public final void initChat() {
        updateRoom("chat_to_room", false);
        // The activity itself is the observer, so every object posted on this key reaches
        // onChanged.
        LiveEventBus.get("room_to_chat").observe(this, this);
        // Only pull-down is used, and each pull loads the next page of history.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadNextPage();
            }


        });
        recyclerView = binding.recyclerView;
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SmsChatAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setListener(new SmsChatAdapter.OnMessageActionListener() {
            @Override
            public void onResend(ChatMsg chatMsg) {
                // Locally created messages carry an "HK" id and have never reached the server
                if (chatMsg.getMessageInfo().getMsgId().startsWith("HK")) {
                    sendSmsContact(chatMsg);
                } else {
                    resendSms(chatMsg);
                }
            }

            @Override
            public void onShowMenu(View view, ChatMsg chatMsg) {
                showMessageMenu(view, chatMsg);
            }
        });
        // Needs the adapter and refreshLayout from above, because loadMessages fills the adapter
        // and may switch refresh off.
        loadMessageHistory();
        binding.locationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.inputLayout.editText.setHint(2131689890);
                } else {
                    binding.inputLayout.editText.setHint(2131689888);
                }
            }
        });
        binding.sendButton.setOnClickListener(SendSMSActivity.this::sendMessage);
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        observeKeyboard(binding.rootLayout, refreshLayout);
    }

    /**
     * Builds an outgoing message from the input, shows it at once with status MSG_SEND, then sends
     * it. Empty input is ignored, and the DAO is written only when a send callback answers.
     */
    private void sendMessage(View view) {
        String msg = binding.inputLayout.editText.getText().toString();
        if (!TextUtils.isEmpty(msg)) {
            binding.inputLayout.editText.setText("");
            Message message = new Message();
            message.setSender(AccountManager.getInstance().getUserId());
            message.setReceiver(roomId);
            message.setContent(msg);
            message.setTimestamp(System.currentTimeMillis());
            MessageInfo messageInfo = new MessageInfo(message);
            // A temporary id with the HK prefix marks a message the server has not accepted. The
            // messageId in a reply replaces it, and onResend checks the prefix to choose between
            // sending anew and resending by id.
            messageInfo.setMsgId("HK-SMS" + System.currentTimeMillis());
            messageInfo.setRoomId(roomId);
            messageInfo.setHkSend(AccountManager.getInstance().getUserId());
            messageInfo.setStatus("MSG_SEND");
            // Stored as the string 1 or 0; sendSmsContact turns it back into the boolean display
            // flag.
            messageInfo.setShowLocation(binding.locationSwitch.isChecked() ? "1" : "0");
            ChatMsg chatMsg = addMessage(messageInfo);
            layoutManager.scrollToPosition(adapter.getItemCount() - 1);
            sendSmsContact(chatMsg);
        }
    }


    /**
     * Titles the screen with the contact's name, or with the uid when the name is empty, and asks
     * for fresh person info. With no cached user, only the subtitle, the current room and the
     * observer are set.
     */
    public final void initHeader() {
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getName())) {
                binding.titleBar.setTitle(userInfo.getName());
            } else {
                binding.titleBar.setTitle(userInfo.getUId());
            }
            requestPersonInfo();
            binding.titleBar.getTitleView().setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(2131558495), null);
            binding.titleBar.getTitleView().setCompoundDrawablePadding(AppUtils2.dpToPx(this, 5.0F));
            binding.titleBar.getTitleView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContactManager.getInstance().openPersonInfo(SendSMSActivity.this, userInfo.getUId());
                }
            });
            binding.smsTip.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.smsTip.getRoot().setVisibility(View.GONE);

                    SPUtils.getInstance().put("SMS_TIP_KEY", "1");

                }
            });

            // Any non-empty stored flag, written when the tip is closed, keeps the tip hidden on
            // later visits.
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("SMS_TIP_KEY", ""))) {
                binding.smsTip.getRoot().setVisibility(View.GONE);
            }


        }
        binding.titleBar.setSubTitleVisible(true);
        binding.titleBar.setSubTitle(getString(2131689625));
        // Marks this room as the one open; onDestroy resets it to an empty string.
        AccountManager.getInstance().setCurrentRoomId(roomId);
        // Each result becomes a UserInfo that is saved to the DAO and the user cache and used for
        // the title. All rows are then redrawn so they pick up the new name and head.
        personPresenter.personInfoLiveData.observe(this, new Observer<PersonInfo>() {
            @Override
            public void onChanged(PersonInfo result) {
                UserInfo userInfo = new UserInfo();
                String headIcon = result.friendHeadImage;
                // The friend head image wins, and the person's own head image is the fallback when
                // it is empty.
                if (TextUtils.isEmpty(headIcon)) {
                    headIcon = result.getHeadImage();
                }
                userInfo.setHead(headIcon);
                userInfo.setName(result.getSmsName());
                userInfo.setUId(result.getId());
                userInfo.setIsExtra(result.getIsExternalContacts());
                userInfo.setType(result.getUserType());
                DaoManager.getInstance().getUserDao().save(userInfo);
                UserManager.getInstance().putUser(userInfo);
                binding.titleBar.setTitle(userInfo.getName());
                updateRoom("chat_to_room", false);
                // The adapter is created only in initChat, after this observer is registered, so a
                // result that arrives early may find it null.
                if (adapter != null && adapter.getItemCount() != 0) {
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                }
            }
        });
    }

    /**
     * Appends one live message and returns its row. Messages within 300000 ms of lastGroupTime
     * join the group. For example, with the group opened at 1000000, a message at 1200000 with the
     * same sender and receiver as the last one becomes 4099 without a head, and one with a
     * different pair becomes 4097. A message at 1400000 opens a new group of type 4100 with a head
     * and resets lastGroupTime.
     */
    public ChatMsg addMessage(MessageInfo message) {
        ChatMsg chatMsg2 = new ChatMsg();
        if (lastMessageInfo != null) {
            // Within five minutes of the current group the message joins it without a new time header
            if ((message.getTime() - lastGroupTime) < 5 * 60 * 1000) {
                boolean isSameSend = TextUtils.equals(lastMessageInfo.getHk_send(), message.getHkSend());
                boolean isSameReceiver = TextUtils.equals(lastMessageInfo.getHkReceiver(), message.getHkReceiver());
                if (isSameSend && isSameReceiver) {
                    chatMsg2.setType(4099);
                    chatMsg2.setShowHead(false);
                } else {
                    chatMsg2.setType(4097);
                }
            } else {
                lastGroupTime = message.getTime();
                chatMsg2.setType(4100);
                chatMsg2.setShowHead(true);
            }
        } else {
            lastGroupTime = message.getTime();
            chatMsg2.setType(4100);
            chatMsg2.setShowHead(true);
        }
        lastMessageInfo = message;
        chatMsg2.setMessageInfo(message);
        chatMsg2.setShowType(getMessageType(message));
        adapter.addItem(chatMsg2);
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        return chatMsg2;
    }


    /**
     * Turns one page from the DAO into rows and appends them. itemTime starts at 0, so a first
     * message timestamped after 300000 opens a group (4100); a later message does so only when it
     * is more than 300000 ms after the group's first message. Inside a group, a row is 4099 when
     * its sender matches the previous message and it came under 300000 ms later, and 4097
     * otherwise. Example: A at 1000000, A at 1100000 and B at 1200000 give 4100, 4099 and 4097.
     */
    public void loadMessages(List<MessageInfo> messages) {
        java.util.List<ChatMsg> list = new ArrayList<>();
        if (!messages.isEmpty()) {
            long itemTime = 0;
            MessageInfo lastMessageInfo = null;
            for (int i = 0; i < messages.size(); i++) {
                MessageInfo messageInfo = messages.get(i);
                ChatMsg chatMsg = new ChatMsg();
                long currentItemTime = messageInfo.getTime();
                //时间间隔大于5分钟显示时间
                if ((currentItemTime - itemTime) > 5 * 60 * 1000) {
                    itemTime = currentItemTime;
                    // Only the first page sets lastGroupTime, so later pages never move the group
                    // that live messages extend.
                    if (pageIndex == 1) {
                        lastGroupTime = itemTime;
                    }
                    chatMsg.setType(4100);
                    // Clearing the local previous message keeps the sender checks below from
                    // overwriting the 4100 type.
                    lastMessageInfo = null;
                }
                chatMsg.setShowType(getMessageType(messageInfo));
                chatMsg.setMessageInfo(messageInfo);
                if (lastMessageInfo != null) {
                    if (TextUtils.equals(lastMessageInfo.getHk_send(), messageInfo.getHkSend())) {
                        if ((messageInfo.getTime() - lastMessageInfo.getTime()) < 5 * 60 * 1000) {
                            //同一个人发的小于5分钟，不显示头像
                            chatMsg.setType(4099);
                        } else {
                            chatMsg.setType(4097);
                        }

                    } else {
                        chatMsg.setType(4097);
                    }
                }
                list.add(chatMsg);
                // The last row of the first non-empty page seeds the field; if the field is
                // already set, it is left as it is.
                if (i == (messages.size() - 1)) {
                    if (this.lastMessageInfo == null) {
                        this.lastMessageInfo = messageInfo;
                    }
                }

                lastMessageInfo = messageInfo;

            }

            // A page shorter than 50 means there is no further history, so pull-to-refresh is
            // switched off; an empty page does the same below.
            if (messages.size() < 50) {
                refreshLayout.setEnableRefresh(false);
            }
            adapter.addItems(list);

        } else {
            refreshLayout.setEnableRefresh(false);
        }
        // Runs on every path so a pending refresh ends.
        refreshLayout.finishRefresh();
    }

    /**
     * Updates each stored room record whose id equals roomId. It zeroes the unread count, copies
     * the time and body of lastMessageInfo when present, saves the record and posts it under key.
     * With deleteLastMsg set and no message left, the preview is cleared; an empty lookup posts
     * nothing.
     */
    public final void updateRoom(String key, boolean deleteLastMsg) {
        List<RoomInfo> list = DaoManager.getInstance().getRoomDao().findByRoomId(roomId);
        if (!list.isEmpty()) {
            for (RoomInfo roomInfo : list) {
                if (TextUtils.equals(roomInfo.getRoomId(), roomId)) {
                    roomInfo.setCount(0);
                    if (lastMessageInfo != null) {
                        roomInfo.setTime(lastMessageInfo.getTime());
                        roomInfo.setMessageInfo(lastMessageInfo);
                    }
                    if (deleteLastMsg && lastMessageInfo == null) {
                        roomInfo.setMessageInfo(null);
                    }
                    DaoManager.getInstance().getRoomDao().saveRoom(roomInfo);
                    LiveEventBus.get(key).post(roomInfo);
                }
            }
        }
    }

    /**
     * Reads page pageIndex, of up to 50 messages, for this room and the signed-in user, starting
     * from pageOffset.
     */
    public final void loadMessageHistory() {
        String uId = AccountManager.getInstance().getUserId();
        List<MessageInfo> data = DaoManager.getInstance().getMessageDao().queryPage(roomId, uId, pageOffset, pageIndex, 50);
        loadMessages(data);
    }

    public final void requestPersonInfo() {
        if (userInfo != null) {
            personPresenter.loadPersonInfo(userInfo.getUId());
        }
    }


    /**
     * Moves to the next page before loading, so each pull reads a page not yet read; the return
     * value is always 0.
     */
    public final int loadNextPage() {
        int nextPage = pageIndex + 1;
        pageIndex = nextPage;
        loadMessageHistory();
        return 0;
    }

    /**
     * Resends a message the server already knows, by its server id. The row shows MSG_SEND until a
     * callback sets MSG_SUCCESS or MSG_FAIL, after which the message is saved and the room record
     * updated.
     */
    public void resendSms(ChatMsg chatMsg) {
        chatMsg.getMessageInfo().setStatus("MSG_SEND");
        adapter.updateItem(chatMsg);

        ResendSmsController resendSmsController = new ResendSmsController(this, new ResendSmsController.ResendSmsCallback() {
            @Override
            public void onSuccess(BaseResponse<SendSmsResponse> baseResponse) {


                // Read before the reply replaces the id, so that the lookup below still finds the
                // stored record under its old id.
                String msgId = chatMsg.getMessageInfo().getMsgId();
                if (baseResponse.success && baseResponse.result != null && baseResponse.result.isSuccess()) {
                    Logger.debug("SendMsgActivity", "send sms success");
                    chatMsg.getMessageInfo().setStatus("MSG_SUCCESS");
                    chatMsg.getMessageInfo().setSendWay(baseResponse.result.getSendWay());
                    chatMsg.getMessageInfo().setMsgId(baseResponse.result.getMessageId());
                    LocationResponse locationResponse = baseResponse.result.getLocation();
                    if (locationResponse != null) {
                        chatMsg.getMessageInfo().setLocation(GsonManager.getInstance().toJson(locationResponse));
                    }
                } else {
                    Logger.debug("SendMsgActivity", "send sms fail");
                    chatMsg.getMessageInfo().setStatus("MSG_FAIL");
                    if (baseResponse.result != null) {
                        chatMsg.getMessageInfo().setMsgId(baseResponse.result.getMessageId());
                    }
                }

                // Copies the phone number from the stored record when the message in memory lacks
                // one, so the save below keeps it.
                if (chatMsg.getMessageInfo().getNumber() == null) {
                    List<MessageInfo> messageInfoList = DaoManager.getInstance().getMessageDao().findByMsgId(msgId);
                    if (messageInfoList.size() > 0) {
                        chatMsg.getMessageInfo().setNumber(messageInfoList.get(0).getNumber());
                    }
                }
                adapter.updateItem(chatMsg);
                DaoManager.getInstance().getMessageDao().saveMessage(chatMsg.getMessageInfo());
                updateRoom("chat_to_room_change_position", false);


            }

            @Override
            public void onStart() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.debug("SendMsgActivity", "resend sms error");
                chatMsg.getMessageInfo().setStatus("MSG_FAIL");
                adapter.updateItem(chatMsg);
                DaoManager.getInstance().getMessageDao().saveMessage(chatMsg.getMessageInfo());
                updateRoom("chat_to_room_change_position", false);
            }
        });

        resendSmsController.resendSms(chatMsg.getMessageInfo().getMsgId());
    }

    /**
     * Sends the message text to roomId as a new SMS, both for fresh input and for retries of
     * HK-prefixed messages. On success it stores the status, send way, server message id and any
     * location as JSON. A rejected reply marks the message MSG_FAIL and takes the reply's id when
     * there is one. Each outcome is then shown, saved and posted as chat_to_room_change_position.
     */
    public void sendSmsContact(ChatMsg chatMsg) {
        chatMsg.getMessageInfo().setStatus("MSG_SEND");
        adapter.updateItem(chatMsg);
        SendSmsContactController sendSmsContactController = new SendSmsContactController(this, new SendSmsContactController.SendSmsCallback() {
            @Override
            public void onSuccess(BaseResponse<SendSmsResponse> baseResponse) {
                if (baseResponse.success && baseResponse.result != null && baseResponse.result.isSuccess()) {
                    Logger.debug("SendMsgActivity", "send sms success");
                    chatMsg.getMessageInfo().setStatus("MSG_SUCCESS");
                    chatMsg.getMessageInfo().setSendWay(baseResponse.result.getSendWay());
                    chatMsg.getMessageInfo().setMsgId(baseResponse.result.getMessageId());
                    LocationResponse locationResponse = baseResponse.result.getLocation();
                    if (locationResponse != null) {
                        chatMsg.getMessageInfo().setLocation(GsonManager.getInstance().toJson(locationResponse));
                    }
                } else {
                    Logger.debug("SendMsgActivity", "send sms fail");
                    chatMsg.getMessageInfo().setStatus("MSG_FAIL");
                    if (baseResponse.result != null) {
                        chatMsg.getMessageInfo().setMsgId(baseResponse.result.getMessageId());
                    }
                }
                adapter.updateItem(chatMsg);
                DaoManager.getInstance().getMessageDao().saveMessage(chatMsg.getMessageInfo());
                updateRoom("chat_to_room_change_position", false);
            }

            @Override
            public void onError(Throwable e) {
                Logger.debug("SendMsgActivity", "send sms error");
                // On an error, the location flag is rewritten from the switch's current state,
                // which may differ from the state when the message was written.
                chatMsg.getMessageInfo().setShowLocation(binding.locationSwitch.isChecked() ? "1" : "0");
                chatMsg.getMessageInfo().setStatus("MSG_FAIL");
                adapter.updateItem(chatMsg);
                DaoManager.getInstance().getMessageDao().saveMessage(chatMsg.getMessageInfo());
                updateRoom("chat_to_room_change_position", false);

            }

            @Override
            public void onStart() {

            }
        });

        SendSmsRequest request = new SendSmsRequest();
        request.setAppVersion(AppUtils.getAppVersionName());
        request.setReceiver(roomId);
        request.setContent(chatMsg.getMessageInfo().getContent());
        // Location is shown only when the stored flag is exactly 1.
        request.setDisplay(TextUtils.equals("1", chatMsg.getMessageInfo().getShowLocation()));
        request.setShipName(AccountManager.getInstance().getShipName());
        request.setUserName(AccountManager.getInstance().getUserName());

        sendSmsContactController.sendSms(request);
    }

    /**
     * Keeps the popup so onDestroy can dismiss it; menu picks go to a MessageMenuListener bound to
     * this message.
     */
    public final void showMessageMenu(View anchorView, ChatMsg chatMsg) {
        popupWindow = DialogHelper.showMenuPopup(this, anchorView, true, new MessageMenuListener(this, chatMsg));

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 0x1111 reloads the person info, and with it the title.
        if (requestCode == 0x1111) {
            requestPersonInfo();
        }
    }

    @Override
    public void onChanged(Object data) {
        // Only MessageInfo objects are shown; anything else posted on the bus is ignored.
        if (data instanceof MessageInfo) {
            addMessage((MessageInfo) data);
            recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
        }

    }


    /**
     * The order matters: binding comes before refreshLayout, roomId before the user lookup, and
     * personPresenter before initHeader, which both observes and calls it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, 2131427388);
        refreshLayout = binding.refreshLayout;
        roomId = getIntent().getStringExtra("room_id");
        userInfo = UserManager.getInstance().getUserInfo(roomId);
        personPresenter = new MessageViewModel(this);
        initHeader();
        initChat();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the open room that initHeader set; popups and dialogs that are still open are
        // dismissed so that no window outlives the activity.
        AccountManager.getInstance().setCurrentRoomId("");
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * On every layout pass of rootView, compares the window height with the bottom of the visible
     * frame.
     */
    public final void observeKeyboard(final View rootView, final View scrollMessageView) {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                        binding.titleBar.getHeight();
                        PermissionUtils.check(HkApplication.getInstance());
                        int difference;
                        // Height of the window lying below the visible frame, in pixels; it is
                        // zero when nothing covers the bottom of the window.
                        difference = getWindow().getDecorView().getRootView().getHeight() - r.bottom;

                        // A keyboard is shown when the visible frame ends above the window bottom
                        if (difference != 0 && difference != netType) {
                            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                        } else {
                            // Otherwise the given view's own scroll is reset to the origin.
                            scrollMessageView.scrollTo(0, 0);
                        }
                    }
                });
    }

    /**
     * Removes the row found with adapter.indexOf(chatMsg), after the delete dialog answers.
     */
    public final void removeMessage(int position, ChatMsg chatMsg) {
        java.util.List<String> idList = new ArrayList<>();


        int removePosition = adapter.indexOf(chatMsg);
        // A message still in MSG_SEND has not yet been saved by this class, so only settled
        // messages are deleted from the DAO.
        if (!TextUtils.equals(chatMsg.getMessageInfo().getStatus(), "MSG_SEND")) {
            DaoManager.getInstance().getMessageDao().delete(chatMsg.getMessageInfo());
        }
        // Read before removal, while the indexes still point at the old rows; null means the
        // removed row was the last one.
        ChatMsg nextMsg = adapter.getItem(removePosition + 1);
        if (nextMsg == null) {
            // When the last row goes, the previous row becomes the room's newest message.
            // updateRoom with deleteLastMsg clears the preview if no message remains.
            ChatMsg preMsg = adapter.getPreviousItem();
            lastMessageInfo = preMsg == null ? null : preMsg.getMessageInfo();
            updateRoom("chat_to_room", true);
        }
        Logger.debug("SendMsgActivity", "before adapter.getItemCount():" + adapter.getItemCount());
        adapter.removeItem(removePosition);
        // A following row that does not open its own group takes the removed row's type, so when a
        // 4100 row is deleted the next message inherits it.
        if (nextMsg != null && nextMsg.getType() != 4100) {
            nextMsg.setType(chatMsg.getType());
            int pos = adapter.indexOf(nextMsg);
            adapter.notifyItemChanged(pos);
        }



    }

    /**
     * Returns 4101 for messages sent by the signed-in user and 4102 for all others; addMessage and
     * loadMessages store the result as the row's show type.
     */
    public final int getMessageType(MessageInfo item) {
        String first = item.getHk_send();
        String uid = AccountManager.getInstance().getUserId();
        if (TextUtils.equals(first, uid)) {
            return 4101;
        } else {
            return 4102;
        }
    }


}
