/*
 * Tests paging in the external-contact picker and adding a picked contact to a group. setUp reads
 * the seed, adds 29 pilot contacts that are friends of u1, and starts a server on that seed with
 * Alice's session stored. The picker's first page of 25 is then full, and load-more brings the
 * last 5. The test picks the thirtieth contact, confirms, and checks both the server's membership
 * and the settings screen behind.
 */
package com.dorvolia.haiqixin.notice.ui.group;

import static com.dorvolia.haiqixin.SignedIn.nextStarted;
import static com.dorvolia.haiqixin.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.notice.response.CreateGroupResponses;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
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
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandIn;

/** Alice has 30 external contacts (Dan from the seed and 29 pilots), more than one page of 25. */
@RunWith(RobolectricTestRunner.class)
public class GroupOutContactActivityTest {

    private StandIn server;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        JsonObject seed;
        // The seed is read into memory for each test, so the added pilots never change the file on
        // disk.
        try (InputStreamReader reader = new InputStreamReader(Files.newInputStream(Paths.get("stubs/standin/seed.json")),
                StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(reader).getAsJsonObject();
        }
        JsonArray externals = seed.getAsJsonArray("externalContacts");
        for (int i = 1; i <= 29; i++) {
            // Each pilot gets a two-digit index: i = 7 gives "Pilot 07" and phone "13700000007".
            // friendOf lists u1, so every pilot is one of Alice's contacts.
            externals.add(new JsonParser().parse(String.format("{\"id\":\"p%d\",\"name\":\"Pilot %02d\",\"phone\":\"137000000%02d\","
                    + "\"headImage\":\"\",\"tenantName\":\"Pilot Station\",\"portName\":\"Ningbo\",\"friendOf\":[\"u1\"]}", i, i, i)));
        }
        // hqx.host is set to StandIn.HOST before the server is built and starts listening.
        System.setProperty("hqx.host", StandIn.HOST);
        server = new StandIn(seed);
        server.listen();
        SPUtils.getInstance().clear();
        // Alice's session is stored before any activity starts, so the screens run signed in as
        // her.
        SPUtils.getInstance().put("LOGIN_INFO_KEY", GroupTestSupport.session("13800000001", "alice123").toString());
    }

    @After
    public void tearDown() {
        for (int i = started.size() - 1; i >= 0; i--) {
            if (!started.get(i).get().isDestroyed()) {
                started.get(i).pause().stop().destroy();
            }
        }
        server.stop();
    }

    @Test
    public void secondPageLoadsOnLoadMoreAndAPickedPilotJoinsTheGroup() throws Exception {
        String alice = GroupTestSupport.token("13800000001", "alice123");
        CreateGroupResponses group = new Gson().fromJson(GroupTestSupport.call("createGroup", alice,
                "{\"userIdList\":[\"u2\"],\"deptIdList\":[]}"), CreateGroupResponses.class);
        GroupSettingActivity setting = start(GroupSettingActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GroupSettingActivity.class).putExtra("extra_group", group.id).putExtra("extra_group_info", group));
        waitFor(() -> setting.members.size() == 2);
        setting.binding.addMemberView.performClick();
        LaunchGroupActivity launch = start(LaunchGroupActivity.class, nextStarted());
        launch.binding.outContactLayout.performClick();
        GroupOutContactActivity out = start(GroupOutContactActivity.class, nextStarted());

        // The first load stops at one full page of 25.
        waitFor(() -> out.adapter.getItemCount() == 25);
        // Following a full page, autoLoadMore reports true and requests the second page.
        assertTrue(out.refreshLayout.autoLoadMore());
        waitFor(() -> out.adapter.getItemCount() == 30);
        // The thirtieth item is Pilot 29, the last one added.
        assertEquals("Pilot 29", out.adapter.items.get(29).getUserName());
        // A short page ends the paging.
        assertFalse(out.refreshLayout.autoLoadMore());

        // Scrolling first brings position 29 into the list so the row helper can reach it.
        out.recyclerView.scrollToPosition(29);
        GroupTestSupport.row(out.recyclerView, 29).performClick();
        TextView confirm = out.binding.titleBar.findViewById(R.id.right_text);
        assertEquals("Create (1)", confirm.getText().toString());
        confirm.performClick();
        waitFor(out::isFinishing);
        // p29 joins after the existing u1 and u2.
        assertEquals(Arrays.asList("u1", "u2", "p29"), GroupTestSupport.members(alice, group.id));
        // MemberEvent: the settings behind reload their member row.
        waitFor(() -> "3".equals(setting.binding.memberCount.getText().toString()));
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }
}
