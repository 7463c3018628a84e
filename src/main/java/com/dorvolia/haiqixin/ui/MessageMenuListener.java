/*
 * Handles a choice from the long-press popup of one message. Position 0 copies the message content
 * to the clipboard, position 1 opens an option dialog whose selection deletes the message, and
 * other positions do nothing. The activity and message are kept in public fields so
 * MessageDeleteCallback can reach both.
 */
package com.dorvolia.haiqixin.ui;

import android.text.TextUtils;

import com.dorvolia.haiqixin.base.HkApplication;
import com.dorvolia.haiqixin.dao.entitiy.MessageInfo;
import com.dorvolia.haiqixin.notice.bean.ChatMsg;
import com.dorvolia.haiqixin.notice.bean.LocationResponse;
import com.dorvolia.haiqixin.sdk.android.GsonManager;

import unnamed.AppUtils2;
import unnamed.DialogHelper;
import unnamed.PopupListener;

public class MessageMenuListener implements PopupListener {
    public final ChatMsg msg;
    public final MessageActivity activity;

    public MessageMenuListener(MessageActivity activity, ChatMsg msg) {
        this.activity = activity;
        this.msg = msg;
    }

    @Override
    public void onItemClick(int pos) {
        switch (pos) {
            case 0:
                MessageInfo messageInfo = msg.getMessageInfo();
                String content;
                // Location messages store JSON, so the copied text is "位置:" plus a line break and
                // the location string instead of the raw content.
                if (TextUtils.equals("5", messageInfo.getAction())) {
                    content = messageInfo.getContent();
                    LocationResponse locationResponse = (LocationResponse) GsonManager.getInstance().fromJson(content, LocationResponse.class);
                    content = "位置:\n" + locationResponse.getLocation();
                } else {
                    content = messageInfo.getContent();
                }
                AppUtils2.copyToClipboard(HkApplication.getInstance(), content);
                break;
            case 1:
                // The dialog is kept on the activity so onDestroy can dismiss it.
                activity.dialog = DialogHelper.showOptionDialog(activity, new MessageDeleteCallback(this));
                break;
        }
    }


}
