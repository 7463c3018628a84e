// Stand-in for the backend's push endpoint: the TCP push protocol of CIMPushManager, in memory, on 127.0.0.1.
package standin;

import com.dorvolia.haiqixin.sdk.android.GsonManager;
import com.dorvolia.haiqixin.sdk.android.model.SentBody;
import com.dorvolia.haiqixin.sdk.android.model.proto.MessageProto;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Frames: 1 type byte, 2 length bytes (big-endian), body. Type 2 = message (MessageProto.Model),
 * 3 = SentBody JSON from the client ("client_bind" with account, "client_msg_callback" with
 * msgId), 4 = ReplyBody JSON to the client (code, message). A delivered message stays with its
 * user until acknowledged and goes out again on every bind.
 */
public class PushServer {

    private static final byte MESSAGE = 2;
    private static final byte SENT_BODY = 3;
    private static final byte REPLY_BODY = 4;

    private final int port;
    private final Predicate<String> accountOk;
    private final Map<String, List<Connection>> bound = new HashMap<>();
    private final Map<String, List<MessageProto.Model>> unacked = new HashMap<>();
    private final List<Connection> connections = new ArrayList<>();
    private ServerSocket serverSocket;

    public PushServer(int port, Predicate<String> accountOk) {
        this.port = port;
        this.accountOk = accountOk;
    }

    public void start() {
        try {
            serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new IllegalStateException("push port " + port, e);
        }
        Thread accepter = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    Socket socket;
                    try {
                        socket = serverSocket.accept();
                    } catch (IOException e) {
                        return;
                    }
                    final Connection connection = new Connection(socket);
                    synchronized (PushServer.this) {
                        connections.add(connection);
                    }
                    Thread reader = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            connection.read();
                        }
                    }, "push-conn");
                    reader.setDaemon(true);
                    reader.start();
                }
            }
        }, "push-accept");
        accepter.setDaemon(true);
        accepter.start();
    }

    public void stop() {
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException ignored) {
        }
        List<Connection> all;
        synchronized (this) {
            all = new ArrayList<>(connections);
            connections.clear();
            bound.clear();
        }
        for (Connection connection : all) {
            connection.close();
        }
    }

    /**
     * Sends the message to every connection bound to userId; it is kept until one of them
     * acknowledges it.
     */
    public void deliver(String userId, MessageProto.Model msg) {
        List<Connection> targets;
        synchronized (this) {
            list(unacked, userId).add(msg);
            targets = new ArrayList<>(list(bound, userId));
        }
        for (Connection connection : targets) {
            connection.write(MESSAGE, msg.toByteArray());
        }
    }

    private void onBind(Connection connection, String account) {
        // Asked before taking this server's lock: the check takes StandIn's lock, which StandIn
        // holds while it calls deliver.
        boolean ok = account != null && accountOk.test(account);
        synchronized (this) {
            bind(connection, account, ok);
        }
    }

    private void bind(Connection connection, String account, boolean ok) {
        Map<String, String> reply = new LinkedHashMap<>();
        if (ok) {
            reply.put("code", "200");
            reply.put("message", "bind ok");
            connection.account = account;
            list(bound, account).add(connection);
            connection.write(REPLY_BODY, json(reply));
            for (MessageProto.Model msg : list(unacked, account)) {
                connection.write(MESSAGE, msg.toByteArray());
            }
        } else {
            reply.put("code", "401");
            reply.put("message", "account refused");
            connection.write(REPLY_BODY, json(reply));
        }
    }

    private synchronized void onAck(Connection connection, String msgId) {
        if (connection.account == null || msgId == null) {
            return;
        }
        List<MessageProto.Model> pending = list(unacked, connection.account);
        for (int i = pending.size() - 1; i >= 0; i--) {
            if (msgId.equals(pending.get(i).getId())) {
                pending.remove(i);
            }
        }
    }

    private synchronized void onClosed(Connection connection) {
        connections.remove(connection);
        if (connection.account != null) {
            list(bound, connection.account).remove(connection);
        }
    }

    private static byte[] json(Object object) {
        return GsonManager.getInstance().toJson(object).getBytes(StandardCharsets.UTF_8);
    }

    private static <V> List<V> list(Map<String, List<V>> map, String key) {
        List<V> list = map.get(key);
        if (list == null) {
            list = new ArrayList<>();
            map.put(key, list);
        }
        return list;
    }

    private class Connection {
        private final Socket socket;
        private String account;

        Connection(Socket socket) {
            this.socket = socket;
        }

        void read() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                while (true) {
                    byte type = in.readByte();
                    byte[] data = new byte[in.readUnsignedShort()];
                    in.readFully(data);
                    if (type != SENT_BODY) {
                        continue;
                    }
                    SentBody body = GsonManager.getInstance()
                            .fromJson(new String(data, StandardCharsets.UTF_8), SentBody.class);
                    if ("client_bind".equals(body.getKey())) {
                        onBind(this, body.get("account"));
                    } else if ("client_msg_callback".equals(body.getKey())) {
                        onAck(this, body.get("msgId"));
                    }
                }
            } catch (IOException e) {
                onClosed(this);
                close();
            }
        }

        synchronized void write(byte type, byte[] body) {
            try {
                DataOutputStream out = new DataOutputStream(socket.getOutputStream());
                out.writeByte(type);
                out.writeShort(body.length);
                out.write(body);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
