/*
 * Tests the one-to-one and group chat screen under Robolectric against a StandIn server. A Pushes
 * listener is registered on CIMListenerManager so the tests can read what the push channel
 * delivers. setUp empties preferences and the message and room tables and signs in as the first
 * account. tearDown removes the listener and destroys the push manager before the activity and the
 * server. Tests cover sending text, location, image, voice and held recordings; resending after an
 * outage; copying and deleting rows; paging history; playing a received clip; and a group removal
 * notice. Helpers sign in, post requests and unwrap their result, lay out list rows, and poll with
 * real sleeps while running queued main-looper tasks.
 */
package com.dorvolia.haiqixin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.dorvolia.haiqixin.Pushes;
import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.dao.entitiy.MessageInfo;
import com.dorvolia.haiqixin.notice.bean.ChatMsg;
import com.dorvolia.haiqixin.sdk.android.CIMListenerManager;
import com.dorvolia.haiqixin.sdk.android.CIMPushManager;
import com.dorvolia.haiqixin.sdk.android.model.Message;
import com.dorvolia.haiqixin.view.ChatInputView;
import com.dorvolia.image.MediaStoreFixture;
import com.dorvolia.image.ui.ImageGridActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.lang.reflect.Field;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.StandIn;
import unnamed.AudioMessageHelper;
import unnamed.ChatInputViewBinding;
import unnamed.DaoManager;
import unnamed.FileMessageHolder;
import unnamed.NoticeMessageHolder;
import unnamed.OtherMessageHolder;
import unnamed.SelfMessageHolder;
import unnamed.TextMessageHolder;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    /**
     * Fixed PNG bytes, written to disk as the captured photo in the first test.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR4nGNgYGD4DwABBAEAwS2OUAAAAABJRU5ErkJggg==");

    private StandIn server;
    private ActivityController<MessageActivity> controller;
    /**
     * Registered in setUp and removed in tearDown. The assertions read the pushes it receives from
     * its messages list.
     */
    private final Pushes pushes = new Pushes();

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        SPUtils.getInstance().clear();
        DaoManager.getInstance().getMessageDao().queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();
        DaoManager.getInstance().getRoomDao().queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();
        // signIn stores the session, so every activity opened later runs as this account unless a
        // test signs in again.
        signIn("13800000001", "alice123");
        CIMListenerManager.registerMessageListener(pushes);
    }

    @After
    public void tearDown() {
        // The push listener and push manager are released first, then the activity, then the
        // server.
        CIMListenerManager.removeMessageListener(pushes);
        CIMPushManager.destroy(RuntimeEnvironment.getApplication());
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void textLocationImageAndVoiceReachBobOverPushAndEmptyTextIsNotSent() throws Exception {
        // listenAs is called before the chat opens, with the receiver's id u2, so the test can
        // read pushes sent to it.
        pushes.listenAs("u2");
        MessageActivity chat = open("u2");
        await(() -> chat.activityBinding.titleBar.getTitleView().getText().toString().equals("Bob Li"));

        // Tapping send with an empty input must add no row.
        chat.activityBinding.chatInput.binding.sendButton.performClick();
        assertEquals(0, chat.messageAdapter.getItemCount());

        type(chat, "hello bob");
        // Each send is awaited on the push side before the next starts, so pushes.messages keeps
        // the order text, location, image, voice.
        await(() -> pushes.messages.size() == 1);
        // The location button is tapped only after the screen has a location.
        await(() -> chat.location != null);
        // ClickGuard drops a tap that follows the last one by less than its interval, as a person's would
        Thread.sleep(unnamed.ClickGuard.MIN_INTERVAL);
        chat.activityBinding.chatInput.binding.locationButton.performClick();
        await(() -> pushes.messages.size() == 2);
        File picture = new File(chat.getCacheDir(), "photo.png");
        Files.write(picture.toPath(), PNG);
        // Hands the photo back as an activity result with request code 4097 and the capture-path
        // extra, without starting any other screen.
        chat.onActivityResult(4097, Activity.RESULT_OK,
                new Intent().putExtra("RESULT_EXTRA_CAPTURE_PATH", picture.getAbsolutePath()));

        await(() -> pushes.messages.size() == 3);
        File clip = new File(chat.getCacheDir(), "voice.amr");
        Files.write(clip.toPath(), "#!AMR\n".getBytes(StandardCharsets.US_ASCII));
        // Calls the recording callback directly with a two-second clip. The file holds only the
        // AMR header bytes.
        chat.audioRecordSuccess(clip, 2);
        await(() -> pushes.messages.size() == 4);
        // The voice message goes out with action 3, and its content names the clip file.
        assertEquals("3", pushes.messages.get(3).getAction());
        assertTrue(pushes.messages.get(3).getContent().contains("voice.amr"));
        assertEquals("hello bob", pushes.messages.get(0).getContent());
        assertEquals("u1", pushes.messages.get(0).getSender());
        assertTrue(pushes.messages.get(1).getContent().contains("31.2304N 121.4737E"));
        // Image content is JSON whose url points at the server's files path, so the upload
        // finished before the send.
        String url = new JsonParser().parse(pushes.messages.get(2).getContent()).getAsJsonObject().get("url").getAsString();
        assertTrue(url, url.startsWith("http://127.0.0.1:8100/files/"));
        // Only the first three rows are compared. Each row's msgId must equal the pushed id, and
        // each stored copy must be MSG_SUCCESS.
        for (int i = 0; i < 3; i++) {
            MessageInfo sent = chat.messageAdapter.getMessageAt(i).getMessageInfo();
            assertEquals(pushes.messages.get(i).getId(), sent.getMsgId());
            assertEquals("MSG_SUCCESS", stored(sent.getMsgId()).getStatus());
        }
    }

    @Test
    public void sendWhileServerIsDownFailsAndResendsOnTapWhenItIsBack() throws Exception {
        MessageActivity chat = open("u2");
        // The server is stopped before the send so it fails. The test waits on the row's own
        // ChatMsg, whose status changes in place.
        server.stop();
        type(chat, "are you there");
        ChatMsg row = chat.messageAdapter.getMessageAt(0);
        await(() -> "MSG_FAIL".equals(row.getMessageInfo().getStatus()));
        assertEquals("MSG_FAIL", stored(row.getMessageInfo().getMsgId()).getStatus());

        // A new server is started and the session stored again before the resend.
        server = StandIn.start();
        signIn("13800000001", "alice123");
        pushes.listenAs("u2");
        SelfMessageHolder holder = (SelfMessageHolder) holderAt(chat, 0);
        // The failed row shows its fail layout, and tapping it sends again.
        assertEquals(View.VISIBLE, holder.binding.failLayout.getVisibility());
        Thread.sleep(600);
        holder.binding.failLayout.performClick();
        await(() -> pushes.messages.size() == 1);
        await(() -> "MSG_SUCCESS".equals(row.getMessageInfo().getStatus()));
        assertEquals("are you there", pushes.messages.get(0).getContent());
        // The stored copy is found by the pushed id, so the resent row took the new id and was
        // marked MSG_SUCCESS.
        assertEquals("MSG_SUCCESS", stored(pushes.messages.get(0).getId()).getStatus());
    }

    @Test
    public void copyPutsTheTextOnTheClipboardAndDeleteRemovesRowAndStoredMessage() throws Exception {
        MessageActivity chat = open("u2");
        type(chat, "copy me");
        MessageInfo sent = chat.messageAdapter.getMessageAt(0).getMessageInfo();
        await(() -> "MSG_SUCCESS".equals(sent.getStatus()));

        // The long-press target is the material content view inside the row. In the popup group_tv
        // copies, and set_group_icon deletes once the dialog is confirmed.
        holderAt(chat, 0).itemView.findViewById(com.google.android.material.R.id.content).performLongClick();
        chat.popupWindow.getContentView().findViewById(R.id.group_tv).performClick();
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("copy me", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        holderAt(chat, 0).itemView.findViewById(com.google.android.material.R.id.content).performLongClick();
        chat.popupWindow.getContentView().findViewById(R.id.set_group_icon).performClick();
        chat.dialog.findViewById(R.id.confirm_button).performClick();
        assertEquals(0, chat.messageAdapter.getItemCount());
        assertTrue(DaoManager.getInstance().getMessageDao().findByMsgId(sent.getMsgId()).isEmpty());
    }

    @Test
    public void twoImagesPickedFromTheAlbumAreUploadedAndSentToBob() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The storage permissions and the MediaStoreFixture images let the grid list a.jpg and
        // b.jpg.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MediaStoreFixture.install();
        MediaStoreFixture.seedImage(app, "a.jpg", 400, 300);
        MediaStoreFixture.seedImage(app, "b.jpg", 300, 400);
        pushes.listenAs("u2");
        MessageActivity chat = open("u2");

        chat.activityBinding.chatInput.binding.albumButton.performClick();
        // The album button starts a screen for a result with request code 4098. That same intent
        // builds the ImageGridActivity.
        ShadowActivity.IntentForResult started = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(4098, started.requestCode);
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(grid.gridItems.get(0)); // the camera cell
        // Positions 1 and 2 are the two seeded images. Each check is followed by idle so the
        // selection is applied before the next.
        for (int position = 1; position <= 2; position++) {
            ((ImageGridActivity.GridItemHolder) grid.binding.gridview.findViewHolderForAdapterPosition(position))
                    .checkView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        grid.binding.btnOk.performClick();
        // The grid's result code and intent are delivered to the chat as if the grid had finished.
        shadowOf(chat).receiveResult(started.intent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());

        await(() -> pushes.messages.size() == 2);
        // Each picture uploads and sends on its own, so Bob may get them in either order.
        Set<ByteBuffer> picked = new HashSet<>(), pushed = new HashSet<>();
        Set<String> pushedIds = new HashSet<>();
        // ByteBuffer equality compares contents, so the sets compare file bytes regardless of
        // order. A picked size of 2 shows the two files differ.
        for (int i = 0; i < 2; i++) {
            picked.add(ByteBuffer.wrap(Files.readAllBytes(Paths.get(grid.gridItems.get(i + 1).getPath()))));
            Message received = pushes.messages.get(i);
            assertEquals("1", received.getAction());
            assertEquals("u1", received.getSender());
            pushedIds.add(received.getId());
            String url = new JsonParser().parse(received.getContent()).getAsJsonObject().get("url").getAsString();
            // Each pushed url is fetched, and its body must match one of the picked files.
            try (Response file = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                pushed.add(ByteBuffer.wrap(file.body().bytes()));
            }
        }
        assertEquals(2, picked.size());
        assertEquals(picked, pushed);
        assertEquals(2, chat.messageAdapter.getItemCount());
        // Each row takes the server's message id once its send is answered.
        await(() -> pushedIds.equals(new HashSet<>(Arrays.asList(chat.messageAdapter.getMessageAt(0).getMessageInfo().getMsgId(),
                chat.messageAdapter.getMessageAt(1).getMessageInfo().getMsgId()))));
        for (int i = 0; i < 2; i++) {
            // Each row must bind as a TextMessageHolder that shows its image.
            assertTrue(((TextMessageHolder) holderAt(chat, i)).binding.contentImage.isShown());
        }
    }

    @Test
    public void voiceFromBobDownloadsAndPlays() throws Exception {
        // Every data source reports a 3000 ms duration and no preparation delay, so playback can
        // start in the test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        byte[] clip = "#!AMR\nvoice".getBytes(StandardCharsets.US_ASCII);
        // The clip is uploaded and sent as the second account, u2, whose token authorizes both
        // requests.
        String bob = signIn("13800000002", "bob12345");
        Request upload = new Request.Builder().url("http://127.0.0.1:8100/upload").header("Authorization", "bearer " + bob)
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", "hi.amr",
                        RequestBody.create(MediaType.parse("audio/amr"), clip)).build()).build();
        String url = call(upload).get("url").getAsString();
        // The session is switched back before the chat opens, and pushes listen as u1, the
        // receiver.
        signIn("13800000001", "alice123");
        pushes.listenAs("u1");
        MessageActivity chat = open("u2");

        // The content is JSON with the uploaded url and time 3, and it is sent with chat type 2,
        // the same one open uses.
        call(new Request.Builder().url("http://127.0.0.1:8100/sendMessage").header("Authorization", "bearer " + bob)
                .post(new FormBody.Builder().add("sender", "u2").add("receiver", "u1").add("action", "3")
                        .add("content", "{\"url\":\"" + url + "\",\"time\":3}").add("chatType", "2").add("groupId", "").build()).build());
        await(() -> pushes.messages.size() == 1);
        // As the conversations screen does for the open chat.
        MessageInfo received = new MessageInfo(pushes.messages.get(0));
        received.setRoomId("u2");
        DaoManager.getInstance().getMessageDao().save(received);
        LiveEventBus.get("room_to_chat").post(received);
        // The row appears only after the room_to_chat post is handled, so the adapter count is
        // awaited.
        await(() -> chat.messageAdapter.getItemCount() == 1);

        FileMessageHolder holder = (FileMessageHolder) holderAt(chat, 0);
        // Before the tap the download tip is shown. Once playback starts, the clip must be stored
        // locally as hi.amr with the same bytes and the tip must be hidden.
        assertEquals(View.VISIBLE, holder.binding.downloadTipView.getVisibility());
        assertTrue(holder.binding.playImage.isShown());
        holder.binding.playImage.performClick();
        await(() -> chat.messageAdapter.audioPlayer.isPlaying());
        File local = new File(chat.messageAdapter.audioPlayer.getAudioFile());
        assertEquals("hi.amr", local.getName());
        assertEquals(new String(clip, StandardCharsets.US_ASCII), new String(Files.readAllBytes(local.toPath()), StandardCharsets.US_ASCII));
        assertEquals(View.GONE, holder.binding.downloadTipView.getVisibility());
    }

    @Test
    public void voiceAndPlusShowWhenAChatOpensAndAClipHeldOnTheRecordButtonReachesBob() throws Exception {
        // RECORD_AUDIO is granted up front so the hold on the record button can start recording.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        pushes.listenAs("u2");
        MessageActivity chat = open("u2");
        ChatInputViewBinding input = chat.activityBinding.chatInput.binding;
        assertNotNull(input.audioButton.getDrawable());
        assertNotNull(input.addSendButton.getDrawable());
        // Opening the menu shows the album, camera and location buttons. idle lets the toggle
        // finish first.
        input.menuToggleView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(input.albumButton.isShown() && input.cameraButton.isShown() && input.locationButton.isShown());

        // The voice button brings up the record button with the record_audio label.
        input.audioButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(input.recordButton.isShown());
        assertEquals(chat.getString(R.string.record_audio), input.recordButton.getText().toString());
        assertNotNull(input.recordButton.getBackground());
        // The touch lands one pixel inside the button's on-screen corner, so both the down and the
        // up events hit it.
        int[] at = new int[2];
        input.recordButton.getLocationOnScreen(at);
        input.recordButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 1, at[1] + 1, 0));
        // What the microphone writes (Robolectric's recorder writes nothing); a hold of two seconds
        Field helper = ChatInputView.class.getDeclaredField("audioMessageHelper");
        helper.setAccessible(true);
        Field recording = AudioMessageHelper.class.getDeclaredField("audioFile");
        recording.setAccessible(true);
        File clip = (File) recording.get(helper.get(chat.activityBinding.chatInput));
        Files.write(clip.toPath(), "#!AMR\nheld".getBytes(StandardCharsets.US_ASCII));
        // Before release, the real clock moves 1100 ms and the looper clock 2 seconds.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        input.recordButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at[0] + 1, at[1] + 1, 0));

        // The released clip arrives as one push with action 3 that names the recorded file.
        await(() -> pushes.messages.size() == 1);
        assertEquals("3", pushes.messages.get(0).getAction());
        assertTrue(pushes.messages.get(0).getContent().contains(clip.getName()));
    }

    @Test
    public void historyPagesByFiftyAndOpensAroundASearchedMessage() {
        // Seeds 60 messages from u2, ids M100 to M159 with contents m0 to m59, one second apart,
        // so m0 is the oldest.
        for (int i = 0; i < 60; i++) {
            MessageInfo info = new MessageInfo();
            info.setMsgId("M" + (100 + i));
            info.setHk_send("u2");
            info.setHk_receiver("u1");
            info.setRoomId("u2");
            info.setUserId("u1");
            info.setAction("0");
            info.setContent("m" + i);
            info.setChatType(2);
            info.setTime(1000L * i);
            DaoManager.getInstance().getMessageDao().saveMessage(info);
        }
        MessageActivity chat = open("u2");
        // The newest 50, m10 to m59, are shown first.
        assertEquals(50, chat.messageAdapter.getItemCount());
        assertEquals("m10", chat.messageAdapter.getMessageAt(0).getMessageInfo().getContent());
        // Every received line on screen shows its text, the first of a five-minute run and the repeats.
        holderAt(chat, 49);
        for (int i = 0; i < chat.recyclerView.getChildCount(); i++) {
            OtherMessageHolder row = (OtherMessageHolder) chat.recyclerView.getChildViewHolder(chat.recyclerView.getChildAt(i));
            assertTrue(row.binding.contentText.getText().toString(), row.binding.contentText.isShown());
        }
        // The pull adds the remaining 10 older messages, 60 in all, with m0 first.
        chat.refreshLayout.autoRefresh();
        assertEquals(60, chat.messageAdapter.getItemCount());
        assertEquals("m0", chat.messageAdapter.getMessageAt(0).getMessageInfo().getContent());
        controller.pause().stop().destroy();

        // M130 holds m30, and its stored number is passed as room_msg_pk so the chat opens around
        // it.
        long key = stored("M130").getNumber();
        controller = Robolectric.buildActivity(MessageActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MessageActivity.class).putExtra("room_id", "u2").putExtra("chat_type", "2").putExtra("room_msg_pk", key)).setup();
        MessageActivity located = controller.get();
        // Opening around m30 shows m6 to m55: 24 messages before it and 25 after, 50 rows in all.
        // The pull then adds the 6 older ones, m0 to m5, for 56 rows.
        assertEquals(50, located.messageAdapter.getItemCount());
        assertEquals("m6", located.messageAdapter.getMessageAt(0).getMessageInfo().getContent());
        assertEquals("m55", located.messageAdapter.getMessageAt(49).getMessageInfo().getContent());
        located.refreshLayout.autoRefresh();
        assertEquals(56, located.messageAdapter.getItemCount());
        assertEquals("m0", located.messageAdapter.getMessageAt(0).getMessageInfo().getContent());
    }

    @Test
    public void removeNoticeNamingMeShowsTheNoticeAndOpensTheQuitDialog() throws Exception {
        // The second account creates a group of u1 and u3 and later removes u1, both with its own
        // token.
        String bob = signIn("13800000002", "bob12345");
        String groupId = call(json("createGroup", bob, "{\"userIdList\":[\"u1\",\"u3\"],\"deptIdList\":[]}"))
                .get("id").getAsString();
        signIn("13800000001", "alice123");
        pushes.listenAs("u1");
        // The first push after the group is created is awaited, so the later count of 2 refers to
        // the removal.
        await(() -> pushes.messages.size() == 1);
        controller = Robolectric.buildActivity(MessageActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MessageActivity.class).putExtra("room_id", groupId).putExtra("chat_type", "1")).setup();
        MessageActivity chat = controller.get();
        await(() -> chat.groupInfo != null);

        call(json("deleteMember", bob, "{\"groupId\":\"" + groupId + "\",\"userIdList\":[\"u1\"]}"));
        await(() -> pushes.messages.size() == 2);
        // As the conversations screen does for the open chat.
        MessageInfo notice = new MessageInfo(pushes.messages.get(1));
        notice.setRoomId(groupId);
        DaoManager.getInstance().getMessageDao().save(notice);
        LiveEventBus.get("room_to_chat").post(notice);
        // The notice posted to the open chat must make it show the quit dialog, found by its
        // fragment tag.
        await(() -> chat.getSupportFragmentManager().findFragmentByTag("showQuitGroupDialog") != null);
        NoticeMessageHolder holder = (NoticeMessageHolder) holderAt(chat, 0);
        assertEquals("Bob Li removed Alice Chen", holder.binding.contentText.getText().toString());
        assertTrue(holder.binding.contentText.isShown());
    }

    /**
     * Posts a JSON body with a bearer token, for the group calls that take JSON rather than form
     * fields.
     */
    private static Request json(String method, String token, String body) {
        return new Request.Builder().url("http://127.0.0.1:8100/" + method).header("Authorization", "bearer " + token)
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
    }

    private MessageActivity open(String roomId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)
                .putExtra("room_id", roomId).putExtra("chat_type", "2");
        controller = Robolectric.buildActivity(MessageActivity.class, intent).setup();
        return controller.get();
    }

    private static void type(MessageActivity chat, String text) {
        chat.activityBinding.chatInput.binding.inputView.editText.setText(text);
        chat.activityBinding.chatInput.binding.sendButton.performClick();
    }

    /**
     * There is no scroll here, so a position outside the first 1920 pixels gives null.
     */
    private static RecyclerView.ViewHolder holderAt(MessageActivity chat, int position) {
        RecyclerView list = chat.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static MessageInfo stored(String msgId) {
        List<MessageInfo> found = DaoManager.getInstance().getMessageDao().findByMsgId(msgId);
        // Fails unless exactly one stored message has this id.
        assertEquals(1, found.size());
        return found.get(0);
    }

    /** Signs in on the stand-in and keeps the session as LoginActivity does; returns the token. */
    private static String signIn(String phone, String password) throws Exception {
        JsonObject session = call(new Request.Builder().url("http://127.0.0.1:8100/login")
                .post(new FormBody.Builder().add("account", phone).add("password", password).build()).build());
        SPUtils.getInstance().put("LOGIN_INFO_KEY", session.toString());
        return session.get("access_token").getAsString();
    }

    private static JsonObject call(Request request) throws Exception {
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject answer = new JsonParser().parse(new InputStreamReader(response.body().byteStream(), StandardCharsets.UTF_8)).getAsJsonObject();
            // Any code other than 200 fails the test with the whole answer. A result that is not a
            // JSON object comes back as an empty object.
            assertEquals(answer.toString(), "200", answer.get("code").getAsString());
            return answer.get("result").isJsonObject() ? answer.getAsJsonObject("result") : new JsonObject();
        }
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 500 rounds of 20 ms real sleep, about 10 seconds. idle runs only
        // main-looper tasks already due.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
