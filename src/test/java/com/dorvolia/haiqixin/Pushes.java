/*
 * Test helper that opens a push connection for one account and records what arrives. listenAs
 * stores the account and clears replies before connecting, because onConnectFinished binds with
 * that account and the wait counts replies from zero. Each received message is kept and
 * acknowledged by its id.
 */
package com.dorvolia.haiqixin;

import static com.dorvolia.haiqixin.SignedIn.waitFor;

import android.net.NetworkInfo;

import com.dorvolia.haiqixin.sdk.android.CIMEventListener;
import com.dorvolia.haiqixin.sdk.android.CIMPushManager;
import com.dorvolia.haiqixin.sdk.android.model.Message;
import com.dorvolia.haiqixin.sdk.android.model.ReplyBody;
import com.dorvolia.haiqixin.sdk.android.model.SentBody;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The push connection of one account, as the conversations screen opens it. */
public class Pushes implements CIMEventListener {
    String account;
    public final List<Message> messages = new ArrayList<>();
    public final List<ReplyBody> replies = new ArrayList<>();

    public void listenAs(String account) {
        this.account = account;
        replies.clear();
        CIMPushManager.connect(RuntimeEnvironment.getApplication(), "127.0.0.1", 23456);
        // Runs the main looper until at least one reply body has arrived, failing after waitFor's
        // 15 second deadline.
        waitFor(() -> !replies.isEmpty());
    }

    @Override
    public void onMessageReceived(Message message) {
        messages.add(message);
        // Reports the message id back through the push manager as soon as the message is recorded.
        CIMPushManager.sendMsgCallBack(RuntimeEnvironment.getApplication(), message.getId());
    }

    @Override
    public void onReplyReceived(ReplyBody replyBody) {
        replies.add(replyBody);
    }

    @Override
    public void onSendFinished(SentBody sentBody) {
    }

    @Override
    public void onNetworkChanged(NetworkInfo networkInfo) {
    }

    @Override
    public void onConnectFinished(boolean hasAutoBind) {
        CIMPushManager.bind(RuntimeEnvironment.getApplication(), account);
    }

    @Override
    public void onConnectionClosed() {
    }

    @Override
    public void onConnectFailed() {
    }

    @Override
    public int getEventDispatchOrder() {
        return 0;
    }
}
