/*
 * Checks the three more screens of the global search, which list every match rather than the first
 * three: colleagues, groups and messages. Each test starts a local server, clears preferences and
 * signs in as Alice. It then builds the screen with the search word in extra_key, waits for the
 * list and taps a row. Last, it reads the intent the tap started.
 */
package com.dorvolia.haiqixin.search.more;

import static com.dorvolia.haiqixin.search.SearchTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.dorvolia.haiqixin.dao.entitiy.MessageInfo;
import com.dorvolia.haiqixin.notice.response.CreateGroupResponses;
import com.dorvolia.haiqixin.search.SearchTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/** The "more" lists of the global search hold every match (more than the three the search shows). */
@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    private StandIn server;

    @Before
    public void setUp() {
        server = StandIn.start();
        // Clears preferences so no stored login from an earlier test is left before this sign-in.
        SPUtils.getInstance().clear();
        SearchTestSupport.signIn("13800000001", "alice123");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Intent withKey(Class<?> screen, String key) {
        // The screens read the search word from extra_key.
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen).putExtra("extra_key", key);
    }

    @Test
    public void moreContactsListsEveryMatchAndOpensTheChat() {
        MoreContactActivity more = Robolectric.buildActivity(MoreContactActivity.class,
                withKey(MoreContactActivity.class, "1380000")).setup().get();
        await("all colleagues", () -> more.adapter.getItemCount() == 3);

        // Row 2 is Carol, u3, and the tap opens a one-to-one chat, type 2.
        SearchTestSupport.tapRow(more.binding.recyclerView, 2);
        Intent chat = shadowOf(more).getNextStartedActivity();
        assertEquals("u3", chat.getStringExtra("room_id"));
        assertEquals("2", chat.getStringExtra("chat_type"));
    }

    @Test
    public void moreGroupsListsEveryMatchAndOpensTheGroupChat() {
        // Four groups and the last one make five, more than the three the search shows; the server
        // names each after its members, so every name contains Alice.
        for (String colleague : new String[]{"u2", "u3", "u2", "u3"}) {
            SearchTestSupport.createGroupWith(colleague);
        }
        CreateGroupResponses last = SearchTestSupport.createGroupWith("u3");
        MoreGroupActivity more = Robolectric.buildActivity(MoreGroupActivity.class,
                withKey(MoreGroupActivity.class, "Alice")).setup().get();
        await("all groups", () -> more.adapter.getItemCount() == 5);

        // Row 4 is the group made last.
        SearchTestSupport.tapRow(more.binding.recyclerView, 4);
        Intent chat = shadowOf(more).getNextStartedActivity();
        assertEquals(last.getId(), chat.getStringExtra("room_id"));
        assertEquals("1", chat.getStringExtra("chat_type"));
    }

    @Test
    public void moreMessagesListsEveryMatchAndOpensTheChatAtTheMessage() {
        for (int i = 1; i <= 5; i++) {
            SearchTestSupport.storeMessage("u3", "engine report " + i);
        }
        MoreMsgActivity more = Robolectric.buildActivity(MoreMsgActivity.class,
                withKey(MoreMsgActivity.class, "report")).setup().get();
        // Read without waiting: the five messages are already in the local store when the screen
        // is set up.
        assertEquals(5, more.adapter.getItemCount());

        SearchTestSupport.tapRow(more.binding.recyclerView, 0);
        Intent chat = shadowOf(more).getNextStartedActivity();
        MessageInfo first = more.adapter.messages.get(0);
        assertEquals("u3", chat.getStringExtra("room_id"));
        // The tap passes the first row's record number as room_msg_pk.
        assertEquals(first.getNumber(), (Long) chat.getLongExtra("room_msg_pk", -1));
    }
}
