package com.dorvolia.haiqixin.sdk.android;

import android.content.Context;
import android.util.Log;

import com.dorvolia.haiqixin.sdk.android.model.Message;
import com.dorvolia.haiqixin.sdk.android.model.ReplyBody;
import com.dorvolia.haiqixin.sdk.android.model.SentBody;
import com.dorvolia.haiqixin.sdk.android.model.proto.MessageProto;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The push connection: one TCP socket to the push server. Every frame is a 3-byte header (type,
 * then the body length as 2 bytes, big-endian) and the body:
 * MESSAGE (server to client) a MessageProto.Model; SENT_BODY (client to server) a SentBody as
 * JSON; REPLY_BODY (server to client) a ReplyBody as JSON. Events reach the listeners of
 * CIMListenerManager on the main thread.
 */
public class CIMPushManager {

    public static final byte MESSAGE = 2;
    public static final byte SENT_BODY = 3;
    public static final byte REPLY_BODY = 4;

    private static final String TAG = "CIMPushManager";
    private static final int CONNECT_TIMEOUT = 10 * 1000;

    // Writes (bind, ack, close) run one after another off the main thread.
    private static final ExecutorService writer = Executors.newSingleThreadExecutor();

    private static volatile Socket socket;

    /**
     * Opens a new connection, closing the old one first without a close event. onConnectFinished
     * or onConnectFailed follows; onConnectionClosed when the server ends it.
     */
    public static void connect(Context context, final String host, final int port) {
        closeSocket();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Socket s = new Socket();
                try {
                    s.setKeepAlive(true);
                    s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT);
                } catch (IOException e) {
                    Log.w(TAG, "connect failed " + e);
                    CIMListenerManager.notifyOnConnectFailed();
                    return;
                }
                // The newest connection replaces any other one still open.
                Socket old;
                synchronized (CIMPushManager.class) {
                    old = socket;
                    socket = s;
                }
                close(old);
                CIMListenerManager.notifyOnConnectFinished(false);
                read(s);
            }
        }, "cim-push").start();
    }

    public static void bind(Context context, String account) {
        SentBody body = new SentBody("client_bind");
        body.put("account", account);
        body.put("channel", "android");
        send(body);
    }

    /**
     * Tells the server that the message with this id arrived, so it is not delivered again.
     */
    public static void sendMsgCallBack(Context context, String msgId) {
        SentBody body = new SentBody("client_msg_callback");
        body.put("msgId", msgId);
        send(body);
    }

    /**
     * Closes the connection after the writes already asked for; no close event follows.
     */
    public static void destroy(Context context) {
        final Socket s = socket;
        socket = null;
        writer.execute(new Runnable() {
            @Override
            public void run() {
                close(s);
            }
        });
    }

    private static void closeSocket() {
        Socket s = socket;
        socket = null;
        close(s);
    }

    private static void close(Socket s) {
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static void send(final SentBody body) {
        // Written to the connection open now, even if it is closed or replaced meanwhile.
        final Socket s = socket;
        writer.execute(new Runnable() {
            @Override
            public void run() {
                if (s == null) {
                    return;
                }
                try {
                    byte[] data = GsonManager.getInstance().toJson(body).getBytes(StandardCharsets.UTF_8);
                    DataOutputStream out = new DataOutputStream(s.getOutputStream());
                    out.writeByte(SENT_BODY);
                    out.writeShort(data.length);
                    out.write(data);
                    out.flush();
                    CIMListenerManager.notifyOnSendFinished(body);
                } catch (IOException e) {
                    Log.w(TAG, "send failed " + e);
                }
            }
        });
    }

    private static void read(Socket s) {
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            while (true) {
                byte type = in.readByte();
                byte[] data = new byte[in.readUnsignedShort()];
                in.readFully(data);
                if (type == MESSAGE) {
                    CIMListenerManager.notifyOnMessageReceived(new Message(MessageProto.Model.parseFrom(data)));
                } else if (type == REPLY_BODY) {
                    CIMListenerManager.notifyOnReplyReceived(GsonManager.getInstance()
                            .fromJson(new String(data, StandardCharsets.UTF_8), ReplyBody.class));
                }
            }
        } catch (IOException e) {
            // Only a connection that was not closed or replaced here counts as closed by the server.
            if (socket == s) {
                socket = null;
                CIMListenerManager.notifyOnConnectionClosed();
            }
            close(s);
        }
    }
}
