package com.dorvolia.haiqixin.sdk.android;

import android.net.NetworkInfo;

import com.dorvolia.haiqixin.sdk.android.model.Message;
import com.dorvolia.haiqixin.sdk.android.model.ReplyBody;
import com.dorvolia.haiqixin.sdk.android.model.SentBody;

/**
 * Push events, delivered on the main thread by CIMListenerManager.
 */
public interface CIMEventListener {

    void onMessageReceived(Message message);

    void onReplyReceived(ReplyBody replyBody);

    void onSendFinished(SentBody sentBody);

    void onNetworkChanged(NetworkInfo networkInfo);

    void onConnectFinished(boolean hasAutoBind);

    void onConnectionClosed();

    void onConnectFailed();

    /**
     * Listeners with a higher order receive each event first.
     */
    int getEventDispatchOrder();
}
