/*
 * Shows one chat room's messages in a RecyclerView and sends text, location, image, file and
 * recorded-audio messages to that room. onCreate reads the room id and chat type from the Intent
 * and loads room details through MessageViewModel. It then fills the list either with the newest
 * stored page or, when a "room_msg_pk" extra is present, with a window around that message built
 * in onNewIntent. Outgoing messages go through buildChatMsg, which groups rows by sender and a
 * five-minute window using the shared lastMessage and lastTime fields. Attachments then pass
 * through compressAndSend or uploadAndSend before sendChatMsgRequest, and every send result is
 * written back to the adapter and the message DAO. notifyRoomChanged posts the updated room row on
 * LiveEventBus for the conversation list, and incoming messages from the "room_to_chat" channel
 * reach onChanged.
 */
package com.dorvolia.haiqixin.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dorvolia.base.bean.NoticeMsgResponse;
import com.dorvolia.base.image.FileAttachment;
import com.dorvolia.base.image.ImageAttachment;
import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.base.BaseRequest;
import com.dorvolia.haiqixin.base.UploadController;
import com.dorvolia.haiqixin.base.WrapContentLinearLayoutManager;
import com.dorvolia.haiqixin.dao.entitiy.MessageInfo;
import com.dorvolia.haiqixin.dao.entitiy.RoomInfo;
import com.dorvolia.haiqixin.dao.entitiy.UserInfo;
import com.dorvolia.haiqixin.network.controller.SendMsgController;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.notice.bean.ChatMsg;
import com.dorvolia.haiqixin.notice.bean.UploadResponse;
import com.dorvolia.haiqixin.notice.event.GroupUpdateEvent;
import com.dorvolia.haiqixin.notice.event.MemberEvent;
import com.dorvolia.haiqixin.notice.response.CreateGroupResponses;
import com.dorvolia.haiqixin.notice.response.PersonInfo;
import com.dorvolia.haiqixin.notice.ui.group.GroupSettingActivity;
import com.dorvolia.haiqixin.sdk.android.GsonManager;
import com.dorvolia.haiqixin.sdk.android.model.ResultBody;
import com.dorvolia.haiqixin.sdk.android.model.SendMsgRequest;
import com.dorvolia.haiqixin.view.ChatInputView;
import com.dorvolia.haiqixin.view.TitleBar;
import com.dorvolia.image.model.GLImage;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.AccountManager;
import unnamed.ActivityMessageBinding;
import unnamed.AppNavigator;
import unnamed.AppUtils2;
import unnamed.BitmapUtils;
import unnamed.ClickGuard;
import unnamed.DaoManager;
import unnamed.DialogHelper;
import unnamed.EventBusUtils;
import unnamed.FileUtils;
import unnamed.ImageConfig;
import unnamed.Logger;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import unnamed.MessageActionHelper;
import unnamed.MessageListAdapter;
import unnamed.MessageViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.UserManager;
import androidx.databinding.DataBindingUtil;

/**
 * 消息界面展示
 */
public class MessageActivity extends BaseActivity implements Observer, TitleBar.TitleClickListener,
        ChatInputView.AudioListener {
    /**
     * Only "1" counts as a group chat in isGroupChatType; when the Intent has no "chat_type",
     * onCreate and onNewIntent set it to "2".
     */
    public String chatType;
    public PopupWindow popupWindow;
    public Dialog dialog;
    /**
     * One-based page number handed to queryPage; loadNextPageMessages raises it before each older
     * page, and while it is 1 the batch loaders also reset lastTime.
     */
    public int pageNo = 1;
    public MessageViewModel viewModel;
    public PersonInfo personInfo;
    public CreateGroupResponses groupInfo;
    public SmartRefreshLayout refreshLayout;
    public ActivityMessageBinding activityBinding;
    public WrapContentLinearLayoutManager layoutManager;
    public MessageListAdapter messageAdapter;
    public RecyclerView recyclerView;
    /**
     * Room being shown, read from the "room_id" extra; every DAO query, room update and outgoing
     * message is keyed by it.
     */
    public String roomId;
    /**
     * Number of the newest row loaded so far in located mode, or 0 once the newest stored message
     * is on screen. onChanged only appends live messages while it is 0, and the batch loaders only
     * seed lastMessage then.
     */
    public long nextPageKey;
    /**
     * Number of the first row of the most recent older batch in located mode; queryPrePageMessages
     * asks for rows before prePageKey - 1.
     */
    public long prePageKey;
    /**
     * Number of the message to jump to, taken from the "room_msg_pk" extra; any value above 0
     * switches pull-to-refresh and load-more to key-based paging.
     */
    public long msgPk;
    /**
     * Time of the message that opened the current five-minute group; buildChatMsg measures each
     * new message against it, not against the previous message.
     */
    public long lastTime;
    /**
     * Newest message known to the screen; it drives grouping in buildChatMsg and becomes the
     * room's preview in notifyRoomChanged.
     */
    public MessageInfo lastMessage;
    /**
     * Size of the last batch passed to prependMessages, handed back to queryPage together with
     * pageNo.
     */
    public int loadedCount = 0;

    /**
     * 发送文字消息
     */
    private void sendInputText(View view) {
        // Empty input sends nothing; otherwise the field is cleared first and an action "0"
        // message for this room goes through sendMessage, which adds the row before the request
        // starts.
        String content = activityBinding.chatInput.binding.inputView.editText.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            activityBinding.chatInput.binding.inputView.editText.setText("");
            sendMessage(AppNavigator.getInstance().createMessage(roomId, content, isGroupChatType(), "0"));
        }
    }

    /**
     * 压缩后上传
     */
    public final void compressAndSend(ChatMsg msg) {
        String path = msg.getMessageInfo().getFileUrl();
        // Converts bytes to megabytes, e.g. 15,728,640 bytes gives 15.0, which exceeds the 10
        // limit and is compressed, while a 4 MB file is uploaded as it is.
        float length = FileUtils.getFileSize(path) / 1048576f;
        Logger.d("uploadFile", "before length:" + length);
        if (length > 10) {
            // Compression runs on an IO thread as JPEG at quality 80 bounded by ImageConfig's
            // maximum width and height; the result comes back on the main thread because the
            // callbacks touch the adapter.
            Observable.just(path)
                    .subscribeOn(Schedulers.io())
                    .map(s -> BitmapUtils.compressImage(path, ImageConfig.getMaxWidth(),
                            ImageConfig.getMaxHeight(), Bitmap.CompressFormat.JPEG, 80))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        // A compression error marks the row failed and stops here, so nothing is
                        // uploaded.
                        @Override
                        public void onError(Throwable e) {
                            msg.getMessageInfo().setStatus("MSG_FAIL");
                            messageAdapter.updateMessage(msg);
                        }

                        @Override
                        public void onNext(String path) {
                            // The compressed file's path replaces fileUrl, because uploadAndSend
                            // reads the path from the message.
                            msg.getMessageInfo().setFileUrl(path);
                            Logger.d("uploadFile", "after length:" + FileUtils.getFileSize(path) / 1048576f);
                            uploadAndSend(msg);
                        }
                    });
        } else {
            uploadAndSend(msg);
        }
        // Runs right away, before any asynchronous compression has finished.
        Logger.d("uploadFile", "length:" + length);
    }

    public final void removeMessage(int index, ChatMsg msg) {
        List<ChatMsg> messages = new ArrayList<>();
        // The position is looked up in the adapter from msg itself, before the row is removed.
        int current = messageAdapter.indexOfMessage(msg);
        // Rows that are still being sent are left in the database; every other status deletes the
        // stored row.
        if (!TextUtils.equals(msg.getMessageInfo().getStatus(), "MSG_SEND")) {//如果是发送中的消息不用删除数据库
            DaoManager.getInstance().getMessageDao().delete(msg.getMessageInfo());
        }
        // The following row is fetched before removal. When it is null, msg was the last row, so
        // the preview falls back to the row before it, and notifyRoomChanged with isRemove true
        // clears the preview when no row is left.
        ChatMsg next = messageAdapter.getMessageAt(current + 1);
        if (next == null) {
            ChatMsg secondLastMsg = messageAdapter.getSecondLastMessage();
            lastMessage = secondLastMsg == null ? null : secondLastMsg.getMessageInfo();
            notifyRoomChanged("chat_to_room", true);
        }
        Logger.d("MessageActivity", "before adapter.getItemCount():" + messageAdapter.getItemCount());
        messageAdapter.removeMessageAt(current);
        // The following row takes over the removed row's grouping type and is redrawn. Its index
        // is looked up again because the removal shifted positions by one.
        if (next != null) {
            next.setType(msg.getType());
            int index1 = messageAdapter.indexOfMessage(next);
            messageAdapter.notifyItemChanged(index1);
        }
        Logger.d("MessageActivity", "after adapter.getItemCount():" + messageAdapter.getItemCount());
    }

    /**
     * 转换显示类型
     */
    public final int getMessageShowType(MessageInfo messageInfo, MessageInfo lastMessage) {
        // The result depends only on whether the sender is the signed-in user and on the action;
        // any unmatched pair, such as action "200" sent by the user, stays 0. The lastMessage
        // argument does not affect the choice.
        int showType = 0;
        if (TextUtils.equals(messageInfo.getHk_send(), AccountManager.getInstance().getUserId())) {
            //自己发送消息
            if (messageInfo.getAction().equals("0")
                    || messageInfo.getAction().equals("5")) {//文本消息
                showType = 4101;
            } else if (messageInfo.getAction().equals("1")) {//图片
                showType = 4104;
            } else if (messageInfo.getAction().equals("3")) {//文件
                showType = 4105;
            }

        } else {//他人发送消息
            if (messageInfo.getAction().equals("0")
                    || messageInfo.getAction().equals("5")) {//文本消息
                showType = 4102;
            } else if (messageInfo.getAction().equals("1")) {//图片
                showType = 4103;
            } else if (messageInfo.getAction().equals("3")) {//文件
                showType = 4112;
            } else if (messageInfo.getAction().equals("200")) {//提醒
                showType = 4113;
            }
        }
        return showType;
    }

    public final void initChatInfo() {
        // Marks this room as the open one in AccountManager; onDestroy resets it to an empty
        // string.
        AccountManager.getInstance().setCurrentRoomId(roomId);
        // The cached name, if any, is shown at once and is replaced when the view model's remote
        // data arrives.
        UserInfo userInfo = UserManager.getInstance().getUserInfo(roomId);
        if (!TextUtils.isEmpty(userInfo.getName())) {
            activityBinding.titleBar.setTitle(userInfo.getName());
        }
        // Each call creates a new MessageViewModel and registers new observers. It is called from
        // onCreate, onNewIntent, onChanged and onMemberEvent.
        viewModel = new MessageViewModel(this);
        // Fresh person data updates the title and the tenant subtitle, is stored in the user DAO
        // and UserManager, and refreshes the room row so the list shows the new name.
        viewModel.personInfoLiveData.observe(this, new Observer<PersonInfo>() {
            @Override
            public void onChanged(PersonInfo personInfo) {
                MessageActivity.this.personInfo = personInfo;

                activityBinding.titleBar.setTitle(personInfo.getUserName());
                activityBinding.titleBar.setSubTitleVisible(true);
                activityBinding.titleBar.setSubTitle(personInfo.getTenantName());
                //通知会话列表更新名称和头像
                DaoManager.getInstance().getUserDao().savePerson(personInfo);
                UserManager.getInstance().saveUser(personInfo);
                notifyRoomChanged("chat_to_room", false);
            }
        });
        // Fresh group data shows the name and member count, is saved to both the user and the room
        // DAO, and refreshes the room row. When the response says the user is no longer a member,
        // the quit-group dialog opens.
        viewModel.groupInfoLiveData.observe(this, new Observer<CreateGroupResponses>() {
            @Override
            public void onChanged(CreateGroupResponses response) {
                MessageActivity.this.groupInfo = response;
                activityBinding.titleBar.setTitle(response.getName());
                activityBinding.titleBar.setSubTitleVisible(true);
                activityBinding.titleBar.setSubTitle(String.format(getString(R.string.message_group_person_count),
                        response.memberNum));
                DaoManager.getInstance().getUserDao().saveGroup(response);
                DaoManager.getInstance().getRoomDao().saveGroup(response);
                notifyRoomChanged("chat_to_room", false);
                if (!response.isInGroup()) {//已经被踢出群聊
                    DialogHelper.quitGroup(MessageActivity.this, groupInfo.getId());
                }
            }
        });
        // The chat type decides whether the room id is loaded as a person or as a group.
        if (!isGroupChatType()) {
            viewModel.loadPersonInfo(roomId);
        } else {
            viewModel.loadGroupInfo(roomId);
        }
        // Location is requested here; the location button sends only once location is non-null.
        requestLocation();
    }

    /**
     * 依据消息构建基本信息
     */
    public ChatMsg buildChatMsg(MessageInfo messageInfo) {
        // Grouping example: with lastTime = 1,000,000, a message at 1,250,000 is 250,000 ms after
        // the group start, below 300,000, so it stays in the group. It gets 4099 without a head
        // when sender and receiver both match lastMessage, and 4097 otherwise. A message at
        // 1,400,000 is 400,000 ms after the start, so it opens a new group with 4100 and lastTime
        // becomes 1,400,000.
        ChatMsg msg = new ChatMsg();
        if (lastMessage != null) {
            if (messageInfo.getTime() - lastTime < 5 * 60 * 1000) {//5分钟内
                boolean isSame = TextUtils.equals(lastMessage.getHk_send(), messageInfo.getHkSend()) &&
                        TextUtils.equals(lastMessage.getHkReceiver(), messageInfo.getHkReceiver());
                if (isSame) {//如果是发送同一个人就不显示头像和名称
                    msg.setType(4099);
                    msg.setShowHead(false);
                } else {
                    msg.setType(4097);
                }
            } else {
                lastTime = messageInfo.getTime();
                msg.setType(4100);
                msg.setShowHead(true);
            }
        } else {
            lastTime = messageInfo.getTime();
            msg.setType(4100);
            msg.setShowHead(true);
        }
        // lastMessage moves to this message whatever branch ran, so the next call and the room
        // preview both see it.
        lastMessage = messageInfo;
        msg.setMessageInfo(messageInfo);
        // temp is the same object as messageInfo. A message of mine is stored as MSG_FAIL, and
        // then the object is switched to MSG_SEND for display. If no send result ever arrives, the
        // stored row still reads failed. A received message is already stored as it came.
        if (TextUtils.equals(messageInfo.getHk_send(), AccountManager.getInstance().getUserId())) {
        MessageInfo temp = messageInfo;
        temp.setStatus("MSG_FAIL");
        //设置为发送失败状态
        DaoManager.getInstance().getMessageDao().saveMessage(temp);
        messageInfo.setStatus("MSG_SEND");
        }
        // The adapter appends the row and the list jumps to it, so each built message shows at the
        // bottom.
        int type = getMessageShowType(messageInfo, lastMessage);
        msg.setShowType(type);
        messageAdapter.addMessage(msg);
        recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
        return msg;
    }

    /**
     * 处理消息是否显示时间
     */
    public void prependMessages(List<MessageInfo> messages, int pageSize) {
        // Assumes the batch is ordered oldest first. lastMessageTime starts at 0, so the first
        // message of every batch opens a group (4100) whatever rows already sit in the list.
        List<ChatMsg> messageList = new ArrayList<>();
        if (!messages.isEmpty()) {
            MessageInfo lastMessageInfo = null;
            long lastMessageTime = 0;
            for (int i = 0; i < messages.size(); i++) {
                MessageInfo info = messages.get(i);
                ChatMsg msg = new ChatMsg();
                // A gap of more than 300,000 ms from the group's first message opens a new group.
                // Clearing lastMessageInfo keeps that message at 4100 instead of letting the check
                // below overwrite it.
                if (info.getTime() - lastMessageTime > 5 * 60 * 1000) {
                    lastMessageTime = info.getTime();
                    // On the first page the latest group start in the batch ends up in lastTime,
                    // so buildChatMsg continues grouping from the newest loaded rows.
                    if (pageNo == 1) {//第一页
                        lastTime = lastMessageTime;
                    }
                    lastMessageInfo = null;
                    msg.setType(4100);
                }
                int type = getMessageShowType(info, lastMessage);
                msg.setShowType(type);
                msg.setMessageInfo(info);
                // Later rows are compared with the previous row, not with the group start: the
                // same sender within 300,000 ms gives 4099, anything else 4097. Unlike
                // buildChatMsg, the receiver is not compared.
                if (lastMessageInfo != null) {
                    boolean isSame = TextUtils.equals(lastMessageInfo.getHk_send(), info.getHkSend())
                            && 5 * 60 * 1000 > info.getTime() - lastMessageInfo.getTime();
                    if (isSame) {
                        msg.setType(4099);
                    } else {
                        msg.setType(4097);
                    }
                }

                messageList.add(msg);
                // The last message of a batch seeds lastMessage only while it is null and no later
                // page is pending, so older rows never replace the preview.
                if (i == messages.size() - 1 && lastMessage == null && nextPageKey == 0) {
                    lastMessage = info;
                }
                lastMessageInfo = info;
            }
            // The whole batch goes in ahead of the rows already shown, keeping its internal order.
            messageAdapter.insertMessagesAtStart(messageList);
            //计算实际加载的数量
            loadedCount = messages.size();
            // A short batch means nothing older is left, e.g. 30 rows with pageSize 50 turns
            // pull-to-refresh off, and so does an empty batch. finishRefresh always runs to end
            // the refresh spinner.
            if (messages.size() < pageSize) {//已经是最后一次加载
                refreshLayout.setEnableRefresh(false);
            }
        } else {
            refreshLayout.setEnableRefresh(false);
        }
        refreshLayout.finishRefresh();
    }


    /**
     * Builds rows with the same grouping as prependMessages but adds them after the current rows.
     * It leaves loadedCount and pull-to-refresh untouched and always ends the load-more spinner.
     */
    public void appendMessages(List<MessageInfo> messages) {
        List<ChatMsg> messageList = new ArrayList<>();
        if (!messages.isEmpty()) {
            MessageInfo lastMessageInfo = null;
            long lastMessageTime = 0;
            for (int i = 0; i < messages.size(); i++) {
                MessageInfo info = messages.get(i);
                ChatMsg msg = new ChatMsg();
                if (info.getTime() - lastMessageTime > 5 * 60 * 1000) {
                    lastMessageTime = info.getTime();
                    if (pageNo == 1) {//第一页
                        lastTime = lastMessageTime;
                    }
                    lastMessageInfo = null;
                    msg.setType(4100);
                }
                int type = getMessageShowType(info, lastMessage);
                msg.setShowType(type);
                msg.setMessageInfo(info);
                if (lastMessageInfo != null) {
                    boolean isSame = TextUtils.equals(lastMessageInfo.getHk_send(), info.getHkSend())
                            && 5 * 60 * 1000 > info.getTime() - lastMessageInfo.getTime();
                    if (isSame) {
                        msg.setType(4099);
                    } else {
                        msg.setType(4097);
                    }
                }

                messageList.add(msg);
                if (i == messages.size() - 1 && lastMessage == null && nextPageKey == 0) {
                    lastMessage = info;
                }
                lastMessageInfo = info;
            }
            messageAdapter.addMessages(messageList);
        }
        refreshLayout.finishLoadMore();
    }

    public final boolean isGroupChatType() {
        // Any value other than "1", including the default "2", is a one-to-one chat.
        return TextUtils.equals(chatType, "1");
    }

    /**
     * 通知会话列表更新未读数和消息
     */
    public void notifyRoomChanged(String name, boolean isRemove) {
        // Each stored row for this room gets its unread count reset to 0 and, when lastMessage
        // exists, that message and its time as the preview. A removal that left no message clears
        // the preview instead. The row is saved, group rooms are also put in UserManager, and the
        // row is posted on the named LiveEventBus channel. When no row is found, nothing is
        // posted.
        List<RoomInfo> roomInfoList = DaoManager.getInstance().getRoomDao().findByRoomId(roomId);
        if (!roomInfoList.isEmpty()) {
            for (RoomInfo roomInfo : roomInfoList) {
                if (TextUtils.equals(roomInfo.getRoomId(), roomId)) {
                    roomInfo.setCount(0);
                    if (lastMessage != null) {
                        roomInfo.setTime(lastMessage.getTime());
                        roomInfo.setMessageInfo(lastMessage);
                    }
                    if (isRemove && lastMessage == null) {
                        roomInfo.setMessageInfo(null);
                    }
                    DaoManager.getInstance().getRoomDao().saveRoom(roomInfo);
                    if (isGroupChatType()) {
                        UserManager.getInstance().putRoom(roomInfo);
                    }
                    LiveEventBus.get(name).post(roomInfo);
                }
            }
        }
    }

    public final void queryAfterPageMessages() {
        // Fetches up to 50 rows after nextPageKey and moves the key to the last row's number. For
        // example, 50 rows keep load-more on with the key at row 50's number, while 12 rows mean
        // the newest message is reached, so load-more turns off and the key returns to 0.
        List<MessageInfo> afterMessages = DaoManager.getInstance().getMessageDao().queryAfterByKey(roomId,
                AccountManager.getInstance().getUserId(), nextPageKey, 50);
        if (afterMessages.size() > 0) {
            nextPageKey = afterMessages.get(afterMessages.size() - 1).getNumber();
        }

        if (afterMessages.size() < 50) {
            refreshLayout.setEnableLoadMore(false);
            // Resetting to 0 lets onChanged append live messages again.
            nextPageKey = 0;
        }
        appendMessages(afterMessages);
    }

    public final void loadHistory() {
        // queryPage receives loadedCount and pageNo with a page size of 50; the result is
        // prepended and also decides whether older pages remain.
        List<MessageInfo> messageList = DaoManager.getInstance().getMessageDao().queryPage(roomId,
                AccountManager.getInstance().getUserId(), loadedCount, pageNo, 50);
        prependMessages(messageList, 50);
    }

    public final int loadNextPageMessages() {
        // pageNo is raised before loadHistory so the query asks for the following page. The return
        // value is always 0.
        pageNo += 1;//加载下一页列表
        loadHistory();
        return 0;
    }


    public final void queryPrePageMessages() {
        // prePageKey - 1 is the bound for up to 50 older rows. The first returned row's number
        // becomes the new prePageKey, and an empty result leaves it unchanged.
        List<MessageInfo> messageList = DaoManager.getInstance().getMessageDao().queryBeforeByKey(roomId,
                AccountManager.getInstance().getUserId(), prePageKey - 1, 50);
        if (messageList.size() > 0) {
            prePageKey = messageList.get(0).getNumber();
        }

        // The page size given here is 25 while the query limit is 50, so pull-to-refresh turns off
        // only when fewer than 25 rows return.
        prependMessages(messageList, 25);
    }

    public void sendMessage(MessageInfo messageInfo) {
        // buildChatMsg runs first: it shows the row, stores a sender's own message as failed and
        // then flags it as sending, so a send that never answers leaves a failed row in the
        // database.
        ChatMsg msg = buildChatMsg(messageInfo);
        //发送消息
        sendChatMsgRequest(msg);
    }


    /**
     * 发送消息请求
     */
    public final void sendChatMsgRequest(ChatMsg msg) {
        SendMsgRequest request = new SendMsgRequest();
        request.setSender(msg.getMessageInfo().getHk_send());
        request.setChatType(chatType);
        // Group messages carry the room id as group id with an empty receiver; direct messages
        // name the receiver stored on the message.
        if (isGroupChatType()) {
            request.setGroupId(roomId);
            request.setReceiver("");
        } else {
            request.setReceiver(msg.getMessageInfo().getHkReceiver());
        }
        request.setAction(msg.getMessageInfo().getAction());
        request.setContent(msg.getMessageInfo().getContent());
        new SendMsgController(this, new SendMsgController.SendMsgListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResult(String resultState, ResultBody body) {
                // The old id is kept before the server id can overwrite it, because the local row
                // is looked up by that old id.
                String oldMsgId = msg.getMessageInfo().getMsgId();
                msg.getMessageInfo().setStatus(resultState);
                // Success stores the send way and the server's message id. On failure a non-empty
                // id from the body still replaces the old one.
                if (TextUtils.equals(resultState, "MSG_SUCCESS")) {
                    msg.getMessageInfo().setSendWay(body.getSendWay());
                    msg.getMessageInfo().setMsgId(body.getMessageId());
                } else {
                    if (body != null) {
                        String msgId = body.getMessageId();
                        if (!TextUtils.isEmpty(msgId)) {
                            msg.getMessageInfo().setMsgId(msgId);
                        }
                    }
                }
                // A message without a number has not been read back from the database yet. The
                // stored row's number is copied in so the save below carries it.
                if (msg.getMessageInfo().getNumber() == null) {
                    //依据消息id找本地消息
                    List<MessageInfo> messageList = DaoManager.getInstance().getMessageDao().findByMsgId(oldMsgId);
                    if (messageList.size() > 0) {
                        msg.getMessageInfo().setNumber(messageList.get(0).getNumber());
                    }
                }
                // The row, the stored message and the conversation list are all updated, the list
                // on the "chat_to_room_change_position" channel.
                messageAdapter.updateMessage(msg);
                DaoManager.getInstance().getMessageDao().saveMessage(msg.getMessageInfo());
                notifyRoomChanged("chat_to_room_change_position", false);
            }

            @Override
            public void onError(Throwable e) {
                // Errors follow the same path as a result, only with MSG_FAIL as the status.
                String oldMsgId = msg.getMessageInfo().getMsgId();
                msg.getMessageInfo().setStatus("MSG_FAIL");
                if (msg.getMessageInfo().getNumber() == null) {
                    //依据消息id找本地消息
                    List<MessageInfo> messageList = DaoManager.getInstance().getMessageDao().findByMsgId(oldMsgId);
                    if (messageList.size() > 0) {
                        msg.getMessageInfo().setNumber(messageList.get(0).getNumber());
                    }
                }
                messageAdapter.updateMessage(msg);
                DaoManager.getInstance().getMessageDao().saveMessage(msg.getMessageInfo());
                notifyRoomChanged("chat_to_room_change_position", false);
            }
        }).sendMessage(request);
        // Runs right after the request is dispatched, not when the result arrives.
        layoutManager.scrollToPosition(messageAdapter.getItemCount() - 1);
    }

    public final void showMenu(View view, ChatMsg msg) {
        String action = msg.getMessageInfo().getAction();
        // Image, file and action "200" messages pass false to the popup, while text and location
        // pass true. The popup is kept in a field so onDestroy can dismiss it.
        boolean type = action.equals("1") || action.equals("3") || action.equals("200");
        popupWindow = DialogHelper.showMenuPopup(this, view, !type,
                new MessageMenuListener(this, msg));
    }

    public void uploadAndSend(ChatMsg msg) {
        // Uploads the local file at fileUrl. A result counts as success only with the success flag
        // set, a result object present and a non-empty url.
        String path = msg.getMessageInfo().getFileUrl();
        UploadController uploadController = new UploadController(this, new UploadController.UploadCallback() {
            @Override
            public void onResult(BaseResponse<UploadResponse> result) {
                if (result.success && result.result != null && !TextUtils.isEmpty(result.result.url)) {
                    MessageInfo temp = msg.getMessageInfo();
                    msg.getMessageInfo().setStatus("MSG_SEND");
                    // The content JSON is parsed as an ImageAttachment for action "1" or a
                    // FileAttachment for action "3", and its url is replaced with the uploaded
                    // one, so the sent content holds the remote url. Other actions keep their
                    // content unchanged.
                    if (msg.getMessageInfo().getAction().equals("1")) {
                        ImageAttachment image = (ImageAttachment) GsonManager.getInstance().fromJson(temp.getContent(),
                                ImageAttachment.class);
                        image.setUrl(result.result.url);
                        temp.setContent(GsonManager.getInstance().toJson(image));
                    } else if (msg.getMessageInfo().getAction().equals("3")) {
                        FileAttachment file = (FileAttachment) GsonManager.getInstance().fromJson(temp.getContent(),
                                FileAttachment.class);
                        file.setUrl(result.result.url);
                        temp.setContent(GsonManager.getInstance().toJson(file));
                    }
                    // When the message has no number yet, the stored row is found by msgId, and
                    // the row, database and room preview are refreshed before sending.
                    if (msg.getMessageInfo().getNumber() == null) {
                        //依据消息id找本地消息
                        List<MessageInfo> messageList = DaoManager.getInstance().getMessageDao().findByMsgId(temp.getMsgId());
                        if (messageList.size() > 0) {
                            msg.getMessageInfo().setNumber(messageList.get(0).getNumber());
                            messageAdapter.updateMessage(msg);
                            DaoManager.getInstance().getMessageDao().saveMessage(msg.getMessageInfo());
                            notifyRoomChanged("chat_to_room_change_position", false);
                        }
                    }

                    // Only a successful upload leads to the chat request; every path ends by
                    // redrawing the row.
                    sendChatMsgRequest(msg);
                } else {
                    msg.getMessageInfo().setStatus("MSG_FAIL");
                }
                messageAdapter.updateMessage(msg);
            }

            @Override
            public void onError(Throwable throwable) {
                msg.getMessageInfo().setStatus("MSG_FAIL");
                messageAdapter.updateMessage(msg);
            }
        });
        File file = new File(path);
        uploadController.upload(new BaseRequest(), file);
    }

    @Override
    public void audioRecordSuccess(File file, int time) {
        // The recording's duration and local path go into a FileAttachment on an action "3"
        // message. It skips compression and goes straight to upload, which fills in the remote
        // url.
        FileAttachment fileAttachment = new FileAttachment();
        fileAttachment.setTime(time);
        fileAttachment.setUrl(file.getAbsolutePath());
        MessageInfo message = AppNavigator.getInstance().createFileMessage(roomId, file.getAbsolutePath(),
                isGroupChatType(), "3", fileAttachment);
        ChatMsg msg = buildChatMsg(message);
        uploadAndSend(msg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityBinding = (ActivityMessageBinding) DataBindingUtil.setContentView(this, R.layout.activity_message);
        // Registration with the event bus is undone in onDestroy.
        EventBusUtils.register(this);
        //清除通知栏
        JPushInterface.clearAllNotifications(this);
        activityBinding.titleBar.setMenuVisible(true);
        activityBinding.titleBar.setClickListener(this);
        refreshLayout = activityBinding.refreshLayout;
        //为了遮挡状态栏的空隙，我们可以获取状态栏的高度，然后给状态栏处设置一个状态栏大小的高度
        roomId = getIntent().getStringExtra("room_id");
        // The Intent is read before initChatInfo, because that call and every query below depend
        // on roomId and chatType.
        chatType = getIntent().getStringExtra("chat_type");
        if (chatType == null) {
            chatType = "2";
        }
        // The placeholder view at the top is given the status bar's height.
        int statusBarHeight = AppUtils2.getStatusBarHeight(getBaseContext());
        ViewGroup.LayoutParams layoutParams = activityBinding.contentLayout.getLayoutParams();
        layoutParams.height = statusBarHeight;
        activityBinding.contentLayout.setLayoutParams(layoutParams);
        //初始化会话信息
        initChatInfo();
        // This activity is itself the observer, so each object posted on "room_to_chat" arrives in
        // onChanged.
        LiveEventBus.get("room_to_chat").observe(this, this);
        //告诉会话页面，聊天页面已经全部被点击
        notifyRoomChanged("chat_to_room", false);
        // Load-more stays off unless onNewIntent finds a full page after the located message.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // In located mode, pulling down loads rows before prePageKey; otherwise it loads
                // the next numbered page.
                if (msgPk > 0) {//消息定位
                    Logger.d("MessageActivity", "onRefresh queryPrePageKey");
                    queryPrePageMessages();
                    return;
                }
                Logger.d("MessageActivity", "onRefresh queryNextPage");
                loadNextPageMessages();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Outside located mode, load-more has nothing to fetch and only ends the spinner.
                if (msgPk > 0) {//消息定位
                    Logger.d("MessageActivity", "onLoadMore queryAfterPageKey");
                    queryAfterPageMessages();
                } else {
                    MessageActivity.this.refreshLayout.finishLoadMore();
                }
            }
        });

        // Change animations are turned off with zero duration, so the frequent updateMessage calls
        // for status changes redraw rows in place.
        recyclerView = activityBinding.recyclerView;
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setChangeDuration(0);
        recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Any change of the list's bottom edge, for example when the input area grows or
                // shrinks, scrolls back to the newest row.
                if (bottom != oldBottom) {
                    scrollToBottom();
                }
            }
        });
        layoutManager = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        messageAdapter = new MessageListAdapter(this);
        recyclerView.setAdapter(messageAdapter);
        messageAdapter.setListener(new MessageListAdapter.MessageActionListener() {
            @Override
            public void onMessageClick(ChatMsg msg) {
                // Every click first flags the message as sending and redraws it, before the id
                // decides what happens next.
                msg.getMessageInfo().setStatus("MSG_SEND");
                messageAdapter.updateMessage(msg);
                // An id still starting with "HK" takes the resend path. A successful send replaces
                // the id with the server's messageId, and once that id no longer starts with "HK",
                // clicks go to MessageActionHelper instead.
                if (msg.getMessageInfo().getMsgId().startsWith("HK")) {//重新发送
                    //如果是图片 文件
                    if ("1".equals(msg.getMessageInfo().getAction())) {
                        // Images and files are uploaded again from their fileUrl, and then the
                        // message is sent.
                        uploadAndSend(msg);
                    } else if ("3".equals(msg.getMessageInfo().getAction())) {
                        uploadAndSend(msg);
                    } else {
                        // Other actions rebuild the same request as sendChatMsgRequest without
                        // calling buildChatMsg, so no new row is added. Unlike there, a
                        // non-success result leaves the message id as it was.
                        SendMsgRequest request = new SendMsgRequest();
                        request.setChatType(chatType);
                        request.setSender(msg.getMessageInfo().getHk_send());
                        if (isGroupChatType()) {
                            request.setGroupId(roomId);
                            request.setReceiver("");
                        } else {
                            request.setReceiver(msg.getMessageInfo().getHkReceiver());
                        }
                        request.setAction(msg.getMessageInfo().getAction());
                        request.setContent(msg.getMessageInfo().getContent());
                        new SendMsgController(MessageActivity.this, new SendMsgController.SendMsgListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onResult(String resultState, ResultBody body) {
                                String oldMsgId = msg.getMessageInfo().getMsgId();
                                msg.getMessageInfo().setStatus(resultState);
                                if (TextUtils.equals(resultState, "MSG_SUCCESS")) {
                                    msg.getMessageInfo().setSendWay(body.getSendWay());
                                    msg.getMessageInfo().setMsgId(body.getMessageId());
                                }
                                    if (msg.getMessageInfo().getNumber() == null) {
                                        //依据消息id找本地消息
                                        List<MessageInfo> messageList = DaoManager.getInstance().getMessageDao().findByMsgId(oldMsgId);
                                        if (messageList.size() > 0) {
                                            msg.getMessageInfo().setNumber(messageList.get(0).getNumber());
                                        }
                                    }
                                    messageAdapter.updateMessage(msg);
                                    DaoManager.getInstance().getMessageDao().saveMessage(msg.getMessageInfo());
                                    notifyRoomChanged("chat_to_room_change_position", false);
                            }

                            @Override
                            public void onError(Throwable e) {
                                String oldMsgId = msg.getMessageInfo().getMsgId();
                                msg.getMessageInfo().setStatus("MSG_FAIL");
                                if (msg.getMessageInfo().getNumber() == null) {
                                    //依据消息id找本地消息
                                    List<MessageInfo> messageList = DaoManager.getInstance().getMessageDao().findByMsgId(oldMsgId);
                                    if (messageList.size() > 0) {
                                        msg.getMessageInfo().setNumber(messageList.get(0).getNumber());
                                    }
                                }
                                messageAdapter.updateMessage(msg);
                                DaoManager.getInstance().getMessageDao().saveMessage(msg.getMessageInfo());
                                notifyRoomChanged("chat_to_room_change_position", false);
                            }
                        }).sendMessage(request);
                    }

                } else {
                    MessageActionHelper.getInstance().handleMessageAction(MessageActivity.this, messageAdapter, msg);
                }
            }

            @Override
            public void onMessageLongClick(View view, ChatMsg msg) {
                showMenu(view, msg);
            }
        });
        // With a message key, the list is built around that message by onNewIntent. Otherwise the
        // first page is loaded and the list scrolls to its end.
        if (getIntent().hasExtra("room_msg_pk")) {
            onNewIntent(getIntent());
        } else {
            loadHistory();
            if (messageAdapter.getItemCount() > 0) {
                recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
            }
        }
        activityBinding.chatInput.binding.sendButton.setOnClickListener(this::sendInputText);
        activityBinding.chatInput.binding.locationButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Sends only once a location is known and the click passes ClickGuard.check(). The
                // location is serialized to JSON as the content of an action "5" message.
                if (location != null && ClickGuard.check()) {
                    String content = GsonManager.getInstance().toJson(location);
                    MessageInfo msg = AppNavigator.getInstance().createMessage(roomId, content,
                            isGroupChatType(), "5");
                    sendMessage(msg);
                }
            }
        });
        // The input view reports recordings and bottom scrolls back through this activity's
        // AudioListener methods.
        activityBinding.chatInput.setAudioAnimLayout(activityBinding.audioAnimLayout);
        activityBinding.chatInput.setListener(this);

    }

    @Override
    public void onChanged(Object object) {
        // Live messages are appended only when the newest stored rows are on screen; while a later
        // page is still pending, the message is just logged and not shown.
        if (nextPageKey == 0) {
            if (object instanceof MessageInfo) {
                MessageInfo messageInfo = (MessageInfo) object;
                // buildChatMsg adds the row and stores it only when the current user sent it;
                // incoming rows are not written here.
                buildChatMsg(messageInfo);
                recyclerView.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
                // Action "200" content is parsed as NoticeMsgResponse and the chat details are
                // reloaded. A "remove" notice whose uids include the current user opens the
                // quit-group dialog.
                if ("200".equals(messageInfo.getAction())) {
                    String content = messageInfo.getContent();
                    NoticeMsgResponse response = GsonManager.getInstance().
                            convert(content, NoticeMsgResponse.class);
                    initChatInfo();
                    if ("remove".equals(response.code)) {
                        List<String> uids = response.uids;
                        if (uids != null && uids.contains(AccountManager.getInstance().getUserId())) {
                            DialogHelper.quitGroup(this, roomId);
                        }
                    }

                }
            }
        } else {
            Logger.d("MessageActivity", "现在还不是最后一页：key" + nextPageKey);
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the room marking and bus registration from creation, closes any open popup or
        // dialog, and stops audio that is still playing.
        super.onDestroy();
        EventBusUtils.unregister(this);
        AccountManager.getInstance().setCurrentRoomId("");
        if (popupWindow != null)
            popupWindow.dismiss();
        if (dialog != null)
            dialog.dismiss();
        if (messageAdapter != null && messageAdapter.audioPlayer != null) {
            messageAdapter.audioPlayer.stop();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls read the new Intent's room and message key.
        KeyboardUtils.hideSoftInput(this);
        setIntent(intent);
        roomId = getIntent().getStringExtra("room_id");
        // As in onCreate, a missing "chat_type" becomes "2".
        chatType = getIntent().getStringExtra("chat_type");
        if (chatType == null) {
            chatType = "2";
        }
        // Defaults to 0 when the extra is missing, which keeps normal paging.
        msgPk = getIntent().getLongExtra("room_msg_pk", 0);
        // Loads up to 25 rows before and up to 25 rows after the key.
        List<MessageInfo> prelist = DaoManager.getInstance().getMessageDao()
                .queryBeforeByKey(roomId, AccountManager.getInstance().getUserId(), msgPk, 25);
        List<MessageInfo> afterList = DaoManager.getInstance().getMessageDao()
                .queryAfterByKey(roomId, AccountManager.getInstance().getUserId(), msgPk, 25);
        // Exactly 25 later rows means more may follow, so load-more turns on and nextPageKey
        // becomes the 25th row's number. Fewer rows reset the key to 0 so live messages append.
        if (afterList.size() == 25) {
            refreshLayout.setEnableAutoLoadMore(true);
            refreshLayout.setEnableLoadMore(true);
        } else {
            nextPageKey = 0;
            refreshLayout.setEnableLoadMore(false);
        }
        if (prelist.size() > 0) {
            prePageKey = prelist.get(0).getNumber();
        }
        if (afterList.size() == 25) {
            nextPageKey = afterList.get(afterList.size() - 1).getNumber();
        }
        // The list is rebuilt from both halves in one prepend with page size 25. For example, 10
        // earlier plus 8 later rows total 18, which turns pull-to-refresh off.
        messageAdapter.clearMessages();
        List<MessageInfo> list = new ArrayList<>();
        list.addAll(prelist);
        list.addAll(afterList);
        prependMessages(list, 25);
        // Scrolls to the last of the earlier rows; with no earlier rows the position stays
        // unchanged.
        if (prelist.size() > 0) {
            int index = messageAdapter.indexOfMessageInfo(prelist.get(prelist.size() - 1));
            layoutManager.scrollToPosition(index);
        }
        // Reloads title and room details for the room from the new Intent.
        initChatInfo();
    }

    @Override
    public void clickRight() {
        // Does nothing until person or group details have arrived. Group chats pass the room id
        // and group details, while direct chats pass the person.
        if (groupInfo != null || personInfo != null) {
            Intent intent = new Intent(this, GroupSettingActivity.class);
            if (isGroupChatType()) {
                intent.putExtra("extra_group", roomId);
                intent.putExtra("extra_group_info", groupInfo);
            } else {
                intent.putExtra("extra_key", personInfo);
            }

            startActivity(intent);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch that starts above the input view's top edge, compared in window coordinates,
        // closes its menu. The event is still dispatched as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            int[] internal = {0, 0};
            activityBinding.chatInput.binding.getRoot().getLocationInWindow(internal);
            if (ev.getY() < internal[1]) {
                activityBinding.chatInput.hideMenu();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4097 returns one path in "RESULT_EXTRA_CAPTURE_PATH" and an optional
        // attachment. The message is shown first and then goes through compression and upload.
        if (requestCode == 4097) {
            if (resultCode == Activity.RESULT_OK) {
                String path = data.getStringExtra("RESULT_EXTRA_CAPTURE_PATH");
                ImageAttachment attachment = null;
                if (data.hasExtra("RESULT_EXTRA_CONFIRM_IMAGE")) {
                    attachment = (ImageAttachment) data.getSerializableExtra("RESULT_EXTRA_CONFIRM_IMAGE");
                }
                MessageInfo messageInfo = AppNavigator.getInstance().createImageMessage(roomId, path,
                        isGroupChatType(), "1", attachment);
                ChatMsg chatMsg = buildChatMsg(messageInfo);
                compressAndSend(chatMsg);
            }
        } else if (requestCode == 4098) {
            if (resultCode == Activity.RESULT_OK) {
                // Request code 4098 returns a list of GLImage. Each item becomes its own image
                // message with width, height and path, and is shown and sent in list order.
                ArrayList<GLImage> selects = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
                for (int i = 0; i < selects.size(); i++) {
                    GLImage image = selects.get(i);
                    ImageAttachment attachment = new ImageAttachment();
                    attachment.setWidth(image.getWidth());
                    attachment.setHeight(image.getHeight());
                    attachment.setUrl(image.getPath());
                    MessageInfo messageInfo = AppNavigator.getInstance().createImageMessage(roomId, image.getPath(),
                            isGroupChatType(), "1", attachment);
                    ChatMsg chatMsg = buildChatMsg(messageInfo);
                    compressAndSend(chatMsg);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupUpdateEvent(GroupUpdateEvent response) {
        // Only group details are reloaded; the groupInfo observer then updates the title and
        // member count.
        viewModel.loadGroupInfo(roomId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMemberEvent(MemberEvent response) {
        Logger.d("MessageActivity", "refresh member");
        // Member changes rerun initChatInfo, which reloads person or group details for the room.
        initChatInfo();

    }

    @Override
    public void scrollToBottom() {
        Logger.d("MessageActivity", "onScrollToBottom");
        // Jumps without animation to the newest row; the layout listener and the input view both
        // call it.
        recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
    }
}
