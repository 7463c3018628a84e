/*
 * Drives the message tab of MainActivity against a StandIn server reached over HTTP on port 8100.
 * Other accounts send Bob messages through the server's API, the push connection delivers them,
 * and the test reads the conversation rows back from HomeFragment's adapter and from the room
 * table. A Pushes listener, registered before the screen opens, records every push reply and
 * message, so the test can wait for the bind answer and count deliveries apart from the screen.
 * Each wait idles the main looper so callbacks posted from other threads reach the views.
 */
package com.dorvolia.haiqixin.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.dorvolia.haiqixin.dao.entitiy.RoomInfo;
import com.dorvolia.haiqixin.sdk.android.CIMEventListener;
import com.dorvolia.haiqixin.sdk.android.CIMListenerManager;
import com.dorvolia.haiqixin.sdk.android.model.Message;
import com.dorvolia.haiqixin.sdk.android.model.ReplyBody;
import com.dorvolia.haiqixin.sdk.android.model.SentBody;
import com.dorvolia.haiqixin.ui.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandIn;
import unnamed.AccountManager;
import unnamed.ConversationViewHolder;
import unnamed.DaoManager;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private StandIn server;
    private ActivityController<MainActivity> controller;
    /**
     * One recorder per test instance; it is registered in setUp and removed in tearDown, so a
     * later test's pushes never land in it.
     */
    private final Pushes pushes = new Pushes();

    @Before
    public void setUp() {
        server = StandIn.start();
        SPUtils.getInstance().clear();
        // AccountManager is a singleton that outlives each test, so any login screen it kept from
        // an earlier test is dropped.
        AccountManager.getInstance().loginActivity = null;
        // Message and room tables are emptied so unread counts and row counts start from zero.
        DaoManager.getInstance().getMessageDao().queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();
        DaoManager.getInstance().getRoomDao().queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();
        // Registered before open(), so the bind reply that arrives right after MainActivity starts
        // is not missed.
        CIMListenerManager.registerMessageListener(pushes);
    }

    @After
    public void tearDown() {
        CIMListenerManager.removeMessageListener(pushes);
        // Null when a test ended before open() built the activity.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void pushedMessagesFillTheListOnceEach() throws Exception {
        String alice = login("13800000001", "alice123").get("access_token").getAsString();
        String carol = login("13800000003", "carol123").get("access_token").getAsString();
        // Bob signed in, his LoginResponse stored as LoginActivity stores it.
        SPUtils.getInstance().put("LOGIN_INFO_KEY", login("13800000002", "bob12345").toString());
        HomeFragment home = open();
        // The first reply is the push server's answer to Bob's bind; "200" means the binding was
        // accepted.
        await(() -> !pushes.replies.isEmpty());
        assertEquals("bound", "200", pushes.replies.get(0).getCode());

        // The id is kept so the server can be asked to resend this exact message later.
        String first = send(alice, "u1", "hello bob");
        await(() -> home.adapter.getItemCount() == 1);
        assertRow(home, 0, "Alice Chen", "hello bob", 1);
        // The state behind the badge of tab 0 (Robolectric's TabHost shadow adds no tab views).
        assertEquals(Boolean.TRUE, controller.get().netStateViewModel.unreadVisible.getValue());

        send(carol, "u3", "hi from carol");
        await(() -> home.adapter.getItemCount() == 2);
        // Carol's newer conversation moves to row 0 with its own count of one.
        assertRow(home, 0, "Carol Wang", "hi from carol", 1);

        send(alice, "u1", "second");
        await(() -> home.adapter.getRooms().get(0).getCount() == 2);
        // Alice's second message lifts her room back to the top and raises its count from 1 to 2,
        // while Carol's stays at 1.
        assertRow(home, 0, "Alice Chen", "second", 2);
        assertRow(home, 1, "Carol Wang", "hi from carol", 1);

        // The server pushes the first message again: it is stored once and counted once.
        int pushed = pushes.messages.size();
        // The delivery count was taken before the resend, so the wait below ends on exactly one
        // further delivery.
        post("resend", alice, "messageId", first);
        await(() -> pushes.messages.size() == pushed + 1);
        assertEquals(first, pushes.messages.get(pushed).getId());
        // findByMsgId returns every stored row with that id; one row means the repeat was not
        // stored again.
        assertEquals(1, DaoManager.getInstance().getMessageDao().findByMsgId(first).size());
        assertRow(home, 0, "Alice Chen", "second", 2);
    }

    @Test
    public void refusedAccountLeavesForLogin() throws Exception {
        // A valid token, but an account the push server does not know.
        JsonObject session = login("13800000002", "bob12345");
        // The token stays valid while the stored user id becomes one the push server rejects.
        session.getAsJsonObject("myInfo").addProperty("userId", "u9");
        SPUtils.getInstance().put("LOGIN_INFO_KEY", session.toString());
        open();

        await(() -> !pushes.replies.isEmpty());
        // The bind is refused with "401", after which the stored login must be cleared to the
        // empty default.
        assertEquals("401", pushes.replies.get(0).getCode());
        assertEquals("", SPUtils.getInstance().getString("LOGIN_INFO_KEY", ""));
        boolean login = false;
        // Drains every started activity, since MainActivity may start others before the login
        // screen; the flag becomes true if any of them is LoginActivity in the login package.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            login |= next.getComponent().getClassName().endsWith(".login.LoginActivity");
        }
        assertTrue("login screen opened", login);
    }

    private HomeFragment open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The message tab's fragment is found by its tag "msg_id"; a renamed tag yields null here.
        return (HomeFragment) controller.get().getSupportFragmentManager().findFragmentByTag("msg_id");
    }

    /**
     * Binds a fresh holder for the position and checks name, preview and badge. It then checks
     * that the adapter's room count equals both the expected count and the count stored for that
     * room, using the first stored row for the room id, so screen and database must agree.
     */
    private static void assertRow(HomeFragment home, int position, String name, String preview, int count) {
        ConversationViewHolder holder = home.adapter.createViewHolder(home.binding.resultList, 0);
        home.adapter.bindViewHolder(holder, position);
        assertEquals(name, holder.nameView.getText().toString());
        assertEquals(preview, holder.contentView.getText().toString());
        assertEquals(View.VISIBLE, holder.badgeView.getVisibility());
        assertEquals(String.valueOf(count), shownText(holder.badgeView));
        RoomInfo room = home.adapter.getRooms().get(position);
        assertEquals(count, room.getCount());
        assertEquals(room.getCount(), DaoManager.getInstance().getRoomDao().findByRoomId(room.getRoomId()).get(0).getCount());
    }

    /**
     * Returns the text of the first visible TextView found depth-first, or null when the view is
     * hidden or contains no visible TextView; a badge container holding a visible TextView showing
     * "2" gives "2".
     */
    private static String shownText(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = shownText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** A sends a text to Bob (u2) through the stand-in's HTTP API; returns the message id. */
    private static String send(String token, String sender, String content) throws Exception {
        // The receiver is always "u2", Bob's id; the new message id is read from the result.
        return post("sendMessage", token, "sender", sender, "receiver", "u2", "action", "0",
                "content", content, "chatType", "2", "groupId", "").get("messageId").getAsString();
    }

    private static JsonObject login(String phone, String password) throws Exception {
        return post("login", null, "account", phone, "password", password);
    }

    /**
     * Turns name/value pairs into a form body, URL-encoding each value and using names as given:
     * ("account", "13800000001", "password", "alice123") becomes
     * "account=13800000001&password=alice123". An odd number of fields throws
     * ArrayIndexOutOfBoundsException at the last name.
     */
    private static JsonObject post(String method, String token, String... fields) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(fields[i]).append('=')
                    .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8100/" + method).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // Login is sent without a token; other calls carry it as a bearer header.
        if (token != null) {
            connection.setRequestProperty("Authorization", "bearer " + token);
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject answer = new JsonParser().parse(in).getAsJsonObject();
            // Any code other than "200" fails the test, with the whole answer as the message.
            assertEquals(answer.toString(), "200", answer.get("code").getAsString());
            // A result that is not a JSON object, such as a bare value or JSON null, becomes an
            // empty object.
            return answer.get("result").isJsonObject() ? answer.getAsJsonObject("result") : new JsonObject();
        }
    }

    /**
     * Tries up to 500 times, 20 ms apart, about 10 seconds, idling the main looper between checks
     * so posted work reaches the adapter; a condition still false at the end fails with "timed
     * out".
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Records what the push connection delivers, beside the screen. */
    private static class Pushes implements CIMEventListener {
        /**
         * Plain lists appended in delivery order; tests read them by index, the first reply being
         * the bind answer.
         */
        final List<Message> messages = new ArrayList<>();
        final List<ReplyBody> replies = new ArrayList<>();

        @Override
        public void onMessageReceived(Message message) {
            messages.add(message);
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
