/*
 * Reacts to a pick in the popup menu shown for one chat message. It keeps the activity and the
 * message so that the delete path can hand both on to a PositionCallback.
 */
package com.dorvolia.haiqixin.sms;

import com.dorvolia.haiqixin.base.HkApplication;
import com.dorvolia.haiqixin.notice.bean.ChatMsg;

import unnamed.PopupListener;
import unnamed.DialogHelper;
import unnamed.AppUtils2;

public class MessageMenuListener implements PopupListener {
    public final SendSMSActivity activity;
    public final ChatMsg chatMsg;

    public MessageMenuListener(SendSMSActivity activity, ChatMsg chatMsg) {
        this.activity = activity;
        this.chatMsg = chatMsg;
    }

    @Override
    public void onItemClick(int i) {
        // 0 copies the text, 1 asks before deleting the message
        if (i == 0) {
            AppUtils2.copyToClipboard(HkApplication.getInstance(), chatMsg.getMessageInfo().getContent());
        } else if (i == 1) {
            // The dialog is stored on the activity so that onDestroy can dismiss it if it is still
            // open.
            activity.dialog = DialogHelper.showOptionDialog(activity, new PositionCallback(this));
        }
    }
}
