/*
 * Drives the SMS search screen under Robolectric against a StandIn server. setUp wipes
 * preferences, resets AccountManager's loginActivity, empties the message and room tables and
 * stores a fresh login result, so each test starts signed in with no rooms. The first test goes
 * from the home screen's plus menu through a number search into an SMS chat, then checks that a
 * later partial search finds the saved number. The second test feeds a refused response straight
 * into the contact lookup controller. Helpers build activities, pick started intents off
 * Robolectric's queue, lay out list rows so they can be tapped, and poll with real sleeps while
 * advancing the main looper.
 */
package com.dorvolia.haiqixin.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.dao.entitiy.RoomInfo;
import com.dorvolia.haiqixin.fragment.HomeFragment;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.sms.controller.QuerySmsContactController;
import com.dorvolia.haiqixin.sms.response.SearchSmsInfo;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.StandIn;
import unnamed.AccountManager;
import unnamed.DaoManager;

@RunWith(RobolectricTestRunner.class)
public class SearchSmsActivityTest {

    private StandIn server;
    private ActivityController<MainActivity> main;
    private ActivityController<SearchSmsActivity> search;

    @Before
    public void setUp() throws Exception {
        // Started first because the login post below needs the server to answer with a result
        // object.
        server = StandIn.start();
        SPUtils.getInstance().clear();
        // AccountManager is a shared singleton, so its loginActivity field is reset to keep state
        // from an earlier test out of this one.
        AccountManager.getInstance().loginActivity = null;
        // Both tables are emptied so the room lookup in the first test can only find the room that
        // test creates.
        DaoManager.getInstance().getMessageDao().queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();
        DaoManager.getInstance().getRoomDao().queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:8100/login")
                .post(new FormBody.Builder().add("account", "13800000001").add("password", "alice123").build()).build()).execute()) {
            JsonObject answer = new JsonParser().parse(new InputStreamReader(response.body().byteStream(), StandardCharsets.UTF_8)).getAsJsonObject();
            // Only the result object is stored under LOGIN_INFO_KEY, so the activities built later
            // start from this session.
            SPUtils.getInstance().put("LOGIN_INFO_KEY", answer.getAsJsonObject("result").toString());
        }
    }

    @After
    public void tearDown() {
        // The search screen is torn down before the main one. A controller the test never built
        // stays null and is skipped.
        if (search != null) {
            search.pause().stop().destroy();
        }
        if (main != null) {
            main.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void numberFromThePlusMenuOpensAnSmsChatAndAShortNumberFindsItsRoom() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        HomeFragment home = (HomeFragment) main.get().getSupportFragmentManager().findFragmentByTag("msg_id");
        // The clear button opens a dialog whose group_item_text entry starts SearchSmsActivity.
        // That intent is taken from the started-activity queue and built as a real activity.
        home.binding.clearButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.group_item_text).performClick();
        SearchSmsActivity screen = openSearch(nextStarted(SearchSmsActivity.class));

        screen.binding.searchLayout.editText.setText("13900001111");
        // The match arrives asynchronously, so the test polls until the adapter holds exactly one
        // row before laying it out and tapping it.
        await(() -> screen.adapter.getItemCount() == 1);
        rowAt(screen, 0).performClick();

        Intent chat = nextStarted(SendSMSActivity.class);
        // The room id is the number with an S in front, e.g. 13900001111 becomes S13900001111.
        // Exactly one room of type sms must be saved under it.
        assertEquals("S13900001111", chat.getStringExtra("room_id"));
        List<RoomInfo> rooms = DaoManager.getInstance().getRoomDao().findByRoomId("S13900001111");
        assertEquals(1, rooms.size());
        assertEquals("sms", rooms.get(0).getType());

        // The first search screen is destroyed and a new one is built, so the second search's
        // result cannot come from the old screen's list.
        search.pause().stop().destroy();
        SearchSmsActivity again = openSearch(new Intent(RuntimeEnvironment.getApplication(), SearchSmsActivity.class));
        again.binding.searchLayout.editText.setText("1111");
        // There is no await here: typing the suffix 1111 must fill the adapter at once with the
        // one matching number, and the empty view stays hidden.
        assertEquals(1, again.adapter.getItemCount());
        assertEquals("13900001111", again.adapter.items.get(0).getPhone());
        assertEquals(View.GONE, again.binding.emptyView.getVisibility());
    }

    @Test
    public void aRefusedLookupReachesTheErrorCallback() {
        // A one-slot array lets the anonymous callback record the error, since it can only capture
        // effectively final locals.
        Throwable[] error = new Throwable[1];
        QuerySmsContactController controller = new QuerySmsContactController(RuntimeEnvironment.getApplication(),
                new QuerySmsContactController.QuerySmsContactCallback() {
                    @Override
                    public void onStart() {}

                    @Override
                    public void onSuccess(BaseResponse<SearchSmsInfo> response) {}

                    @Override
                    public void onError(Throwable throwable) {
                        error[0] = throwable;
                    }
                });
        BaseResponse<SearchSmsInfo> refused = new BaseResponse<>();
        refused.code = "400";
        // QuerySmsTask is an inner class, so it is created through the controller instance.
        // onResponse gets code 400 directly, with no network call, and must end in onError.
        controller.new QuerySmsTask().onResponse(refused);
        assertNotNull(error[0]);
    }

    private SearchSmsActivity openSearch(Intent intent) {
        search = Robolectric.buildActivity(SearchSmsActivity.class, intent).setup();
        return search.get();
    }

    /**
     * Each round drains every intent started so far and keeps the last one whose component is the
     * wanted class. Intents for other classes are consumed, and polling repeats until a match
     * appears or the wait runs out.
     */
    private static Intent nextStarted(Class<?> activity) throws InterruptedException {
        Intent[] found = new Intent[1];
        await(() -> {
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent().getClassName().equals(activity.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static View rowAt(SearchSmsActivity screen, int position) {
        RecyclerView list = screen.binding.recyclerView;
        // The list is not laid out on its own in this test. An exact 1080 by 1920 measure and
        // layout pass binds the visible rows, and without it findViewHolderForAdapterPosition
        // gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 500 rounds of 20 ms, about 10 seconds. Each round sleeps in real time for
        // background work and also moves the looper clock 20 ms forward, so delayed posts come due
        // as well as queued ones.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The condition is checked once more after the loop, so one that never held fails with the
        // message timed out.
        assertTrue("timed out", condition.getAsBoolean());
    }
}
