/*
 * Exercises the SMS chat screen under Robolectric against a StandIn server. setUp empties
 * preferences and the message and room tables, then logs in. It also registers one SMS contact on
 * the server and saves it through UserManager, so every test opens that contact's S-prefixed room.
 * The tests cover sending, a refused send and its resend, paging older stored messages, closing
 * the tip, a time-related row type across a delete, and copy and delete from a row's long-press
 * popup. The call helper posts form fields and unwraps the result; await polls with real sleeps
 * and runs due main-looper tasks so server answers reach the screen.
 */
package com.dorvolia.haiqixin.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.dao.entitiy.MessageInfo;
import com.dorvolia.haiqixin.notice.bean.ChatMsg;
import com.dorvolia.haiqixin.sdk.android.model.Message;
import com.dorvolia.haiqixin.sms.response.SearchSmsInfo;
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
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.StandIn;
import unnamed.DaoManager;
import unnamed.SelfMessageHolder;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class SendSMSActivityTest {

    private StandIn server;
    private ActivityController<SendSMSActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        SPUtils.getInstance().clear();
        DaoManager.getInstance().getMessageDao().queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();
        DaoManager.getInstance().getRoomDao().queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();
        // The login result serves twice: as the session stored under LOGIN_INFO_KEY and as the
        // source of the access token for the next call.
        JsonObject session = call("login", null, "account", "13800000001", "password", "alice123");
        SPUtils.getInstance().put("LOGIN_INFO_KEY", session.toString());
        // Bob's number, added as an SMS contact as the SMS search does.
        JsonObject contact = call("addSmsContact", session.get("access_token").getAsString(), "phone", "13800000002");
        SearchSmsInfo info = new SearchSmsInfo();
        info.setId(contact.get("id").getAsString());
        info.setPhone(contact.get("phone").getAsString());
        // The id and phone are taken from the server's answer, so the locally saved contact
        // matches the server's record.
        UserManager.getInstance().saveSmsContact(info);
    }

    @After
    public void tearDown() {
        // A controller the test never built stays null and is skipped, but the server is always
        // stopped.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void twoSendsAreRecordedAFailedOneResendsAndAnEmptyOneIsNotSent() throws Exception {
        SendSMSActivity chat = open();
        // The title is filled asynchronously, so the test waits for it before sending anything.
        await(() -> chat.binding.titleBar.getTitleView().getText().toString().equals("Bob Li"));

        // Tapping send with an empty input must add no row.
        chat.binding.sendButton.performClick();
        assertEquals(0, chat.adapter.getItemCount());

        type(chat, "hello bob");
        // Only the second message goes out with the location switch on. Its server record has
        // display true, and its stored copy carries the coordinate text.
        chat.binding.locationSwitch.setChecked(true);
        type(chat, "where am i");
        // The test waits for both server records and for row 1 to reach MSG_SUCCESS. While a row
        // is still missing, status gives an empty string, so the poll never dereferences null.
        await(() -> server.smsSent().size() == 2 && status(chat, 1).equals("MSG_SUCCESS"));
        List<Map<String, Object>> sent = server.smsSent();
        assertEquals("hello bob", sent.get(0).get("content"));
        assertEquals("13800000002", sent.get(0).get("phone"));
        // The first record carries the typed content, the contact's phone and sendWay 1.
        assertEquals("1", sent.get(0).get("sendWay"));
        assertEquals(true, sent.get(1).get("display"));
        MessageInfo stored = stored(chat.adapter.getItem(1).getMessageInfo().getMsgId());
        // The stored row must hold the id the server gave the message.
        assertEquals(sent.get(1).get("id"), stored.getMsgId());
        assertTrue(stored.getLocation().contains("31.2304N"));

        // failNextSms makes the server refuse the next send, so the third message ends in MSG_FAIL
        // and its row shows the fail layout.
        server.failNextSms();
        type(chat, "are you there");
        await(() -> status(chat, 2).equals("MSG_FAIL"));
        SelfMessageHolder holder = (SelfMessageHolder) holderAt(chat, 2);
        assertEquals(View.VISIBLE, holder.binding.failLayout.getVisibility());
        Thread.sleep(600);
        holder.binding.failLayout.performClick();
        await(() -> status(chat, 2).equals("MSG_SUCCESS"));
        // Three records after the retry mean the refused attempt left none. The retry is recorded
        // with sendCount 2.
        assertEquals(3, server.smsSent().size());
        assertEquals(2, server.smsSent().get(2).get("sendCount"));
        // The stored copy is updated as well, not only the row in the adapter.
        assertEquals("MSG_SUCCESS", stored(chat.adapter.getItem(2).getMessageInfo().getMsgId()).getStatus());
    }

    @Test
    public void olderPagesLoadOnPullTipClosesAndCopyAndDeleteWork() throws Exception {
        // Seeds 110 messages one second apart starting at 1,000,000 ms, so old 0 is the oldest and
        // old 109 the newest.
        for (int i = 0; i < 110; i++) {
            Message message = new Message();
            message.setSender("u1");
            message.setReceiver("S13800000002");
            message.setContent("old " + i);
            message.setTimestamp(1_000_000L + i * 1000L);
            MessageInfo info = new MessageInfo(message);
            info.setRoomId("S13800000002");
            info.setHkSend("u1");
            info.setMsgId("SMS-old-" + i);
            info.setStatus("MSG_SUCCESS");
            DaoManager.getInstance().getMessageDao().save(info);
        }
        SendSMSActivity chat = open();
        // The screen opens with the newest 50. Each pull loads up to 50 older ones: 50 to 100,
        // then the last 10 to reach 110, after which old 0 heads the list.
        assertEquals(50, chat.adapter.getItemCount());
        assertTrue(chat.refreshLayout.autoRefresh());
        assertEquals(100, chat.adapter.getItemCount());
        // The spinner of the first pull stopped, so the next pull starts.
        assertTrue(chat.refreshLayout.autoRefresh());
        assertEquals(110, chat.adapter.getItemCount());
        assertEquals("old 0", chat.adapter.getItem(0).getMessageInfo().getContent());

        // Closing the tip hides it and writes 1 under SMS_TIP_KEY.
        chat.binding.smsTip.closeButton.performClick();
        assertEquals(View.GONE, chat.binding.smsTip.getRoot().getVisibility());
        assertEquals("1", SPUtils.getInstance().getString("SMS_TIP_KEY"));

        // Kept before the delete so its msgId can still be looked up after the row is gone.
        ChatMsg last = chat.adapter.getItem(109);
        ((SelfMessageHolder) holderAt(chat, 109)).binding.contentText.performLongClick();
        // In this popup group_tv copies the text, as the clipboard check shows. set_group_icon
        // deletes once the dialog's confirm button is tapped.
        chat.popupWindow.getContentView().findViewById(R.id.group_tv).performClick();
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("old 109", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        ((SelfMessageHolder) holderAt(chat, 109)).binding.contentText.performLongClick();
        chat.popupWindow.getContentView().findViewById(R.id.set_group_icon).performClick();
        chat.dialog.findViewById(R.id.confirm_button).performClick();
        // The delete removes both the adapter row and the stored message.
        assertEquals(109, chat.adapter.getItemCount());
        assertTrue(DaoManager.getInstance().getMessageDao().findByMsgId(last.getMessageInfo().getMsgId()).isEmpty());
    }

    @Test
    public void deletingAFollowUpMessageLeavesTheNextTimeHeaderInPlace() throws Exception {
        // Note 1 is one second after note 0, and note 2 is 599 seconds after note 1.
        long[] times = {1_000_000L, 1_001_000L, 1_600_000L};
        for (int i = 0; i < times.length; i++) {
            Message message = new Message();
            message.setSender("u1");
            message.setReceiver("S13800000002");
            message.setContent("note " + i);
            message.setTimestamp(times[i]);
            MessageInfo info = new MessageInfo(message);
            info.setRoomId("S13800000002");
            info.setHkSend("u1");
            info.setMsgId("SMS-note-" + i);
            info.setStatus("MSG_SUCCESS");
            DaoManager.getInstance().getMessageDao().save(info);
        }
        SendSMSActivity chat = open();
        // Rows follow the notes in order. Note 1 has type 4099 and note 2 has type 4100.
        assertEquals(4099, chat.adapter.getItem(1).getType());
        assertEquals(4100, chat.adapter.getItem(2).getType());

        ((SelfMessageHolder) holderAt(chat, 1)).binding.contentText.performLongClick();
        chat.popupWindow.getContentView().findViewById(R.id.set_group_icon).performClick();
        chat.dialog.findViewById(R.id.confirm_button).performClick();
        // After note 1 is deleted, note 2 moves up to row 1 and keeps type 4100 instead of taking
        // the deleted row's 4099.
        assertEquals("note 2", chat.adapter.getItem(1).getMessageInfo().getContent());
        assertEquals(4100, chat.adapter.getItem(1).getType());
    }

    /**
     * Every test opens the same room id, S plus the contact's number, matching the contact saved
     * in setUp.
     */
    private SendSMSActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendSMSActivity.class)
                .putExtra("room_id", "S13800000002");
        controller = Robolectric.buildActivity(SendSMSActivity.class, intent).setup();
        return controller.get();
    }

    private static void type(SendSMSActivity chat, String text) {
        chat.binding.inputLayout.editText.setText(text);
        chat.binding.sendButton.performClick();
    }

    private static String status(SendSMSActivity chat, int position) {
        ChatMsg row = chat.adapter.getItem(position);
        // String.valueOf turns a null status into the text null rather than throwing, so the
        // comparisons in await simply stay false.
        return row == null ? "" : String.valueOf(row.getMessageInfo().getStatus());
    }

    private static MessageInfo stored(String msgId) {
        List<MessageInfo> found = DaoManager.getInstance().getMessageDao().findByMsgId(msgId);
        // Fails unless exactly one stored message has this id, so a duplicate is caught as well as
        // a missing message.
        assertEquals(1, found.size());
        return found.get(0);
    }

    /**
     * Positions outside the first screen have no holder yet. After the first layout the list
     * scrolls to the position and is laid out again; row 109 of 110 needs this.
     */
    private static RecyclerView.ViewHolder holderAt(SendSMSActivity chat, int position) {
        RecyclerView list = chat.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.scrollToPosition(position);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static JsonObject call(String method, String token, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // fields holds name and value in turn, e.g. phone followed by its number adds one field.
        // An odd count throws on the missing value.
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request.Builder request = new Request.Builder().url("http://127.0.0.1:8100/" + method).post(form.build());
        // A null token, as for login, sends no Authorization header.
        if (token != null) {
            request.header("Authorization", "bearer " + token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonObject answer = new JsonParser().parse(new InputStreamReader(response.body().byteStream(), StandardCharsets.UTF_8)).getAsJsonObject();
            // Any code other than 200 fails the test and prints the whole answer; only the result
            // object is returned.
            assertEquals(answer.toString(), "200", answer.get("code").getAsString());
            return answer.getAsJsonObject("result");
        }
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 500 rounds of 20 ms real sleep, about 10 seconds. idle runs only
        // main-looper tasks already due and does not move the clock forward.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
