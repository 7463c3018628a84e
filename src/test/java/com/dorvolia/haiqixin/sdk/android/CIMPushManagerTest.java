/*
 * Tests the push client against a local push server on a free port. A bound account gets a queued
 * message on the main thread and, once it acknowledges it, is not sent it again on reconnect; an
 * account the server refuses gets a 401 reply. The Listener binds the test's account from
 * onConnectFinished, so each connect leads to a bind and one reply. It records messages, replies
 * and sent keys, and notes whether every event arrived on the main looper. setUp registers the
 * listener before any connect; tearDown removes it, destroys the client and stops the server.
 */
package com.dorvolia.haiqixin.sdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.NetworkInfo;
import android.os.Looper;

import com.dorvolia.haiqixin.sdk.android.model.Message;
import com.dorvolia.haiqixin.sdk.android.model.ReplyBody;
import com.dorvolia.haiqixin.sdk.android.model.SentBody;
import com.dorvolia.haiqixin.sdk.android.model.proto.MessageProto;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.PushServer;

@RunWith(RobolectricTestRunner.class)
public class CIMPushManagerTest {

    private Context context;
    private PushServer server;
    private int port;
    private final Listener listener = new Listener();

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // A socket on port 0 is handed a free port; it is closed at once so the server can bind
        // that port.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // The predicate accepts every account except stranger.
        server = new PushServer(port, account -> !account.equals("stranger"));
        server.start();
        CIMListenerManager.registerMessageListener(listener);
    }

    @After
    public void tearDown() {
        CIMListenerManager.removeMessageListener(listener);
        CIMPushManager.destroy(context);
        server.stop();
    }

    @Test
    public void boundAccountGetsMessageOnMainThreadAndAckStopsRedelivery() throws Exception {
        // Queued before connecting, so the server has it waiting when u1 binds.
        server.deliver("u1", MessageProto.Model.newBuilder().setId("m1").setSender("u2")
                .setReceiver("u1").setAction("0").setContent("hello").setTimestamp(42L).build());
        listener.account = "u1";
        CIMPushManager.connect(context, "127.0.0.1", port);

        await(() -> listener.messages.size() == 1);
        // The first reply answers the bind.
        assertEquals("200", listener.replies.get(0).getCode());
        Message message = listener.messages.get(0);
        assertEquals("m1", message.getId());
        assertEquals("u2", message.getSender());
        assertEquals("hello", message.getContent());
        assertEquals(42L, message.getTimestamp());
        assertTrue("events on the main thread", listener.onMainThread);

        // Acknowledges m1; the wait checks the client actually sent a client_msg_callback body.
        CIMPushManager.sendMsgCallBack(context, "m1");
        await(() -> listener.sent.contains("client_msg_callback"));
        // A new connection of the same account is not sent the acknowledged message again.
        CIMPushManager.connect(context, "127.0.0.1", port);
        // A second bind reply shows the reconnect completed; the sleep and idle then give any
        // redelivery time to reach the listener before the count is checked.
        await(() -> listener.replies.size() == 2);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, listener.messages.size());
    }

    @Test
    public void refusedAccountGets401() throws Exception {
        listener.account = "stranger";
        CIMPushManager.connect(context, "127.0.0.1", port);
        await(() -> listener.replies.size() == 1);
        assertEquals("401", listener.replies.get(0).getCode());
    }

    /**
     * Polls up to 250 times with 20 ms sleeps, about five seconds, idling the main looper each
     * round so events queued there reach the listener.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Binds on connect, as the conversations screen does, and records what arrives. */
    private class Listener implements CIMEventListener {
        String account;
        /**
         * Starts true and turns false for good once any event arrives off the main looper.
         */
        boolean onMainThread = true;
        final List<Message> messages = new ArrayList<>();
        final List<ReplyBody> replies = new ArrayList<>();
        final List<String> sent = new ArrayList<>();

        private void check() {
            onMainThread &= Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onMessageReceived(Message message) {
            check();
            messages.add(message);
        }

        @Override
        public void onReplyReceived(ReplyBody replyBody) {
            check();
            replies.add(replyBody);
        }

        @Override
        public void onSendFinished(SentBody sentBody) {
            check();
            sent.add(sentBody.getKey());
        }

        @Override
        public void onNetworkChanged(NetworkInfo networkInfo) {
        }

        @Override
        public void onConnectFinished(boolean hasAutoBind) {
            check();
            // Binds the account the test set before connecting; a refused account still gets a
            // reply here.
            CIMPushManager.bind(context, account);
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
}
