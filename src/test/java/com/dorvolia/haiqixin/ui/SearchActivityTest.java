/*
 * Checks the search screen under Robolectric against a StandIn server. Typing a word fills the
 * contact, group and message sections, or shows the empty view when nothing matches. Each test
 * signs in through SearchTestSupport, sets the search box text, then polls with await, because the
 * sections are not filled when setText returns. Taps on a group row and on the footer are checked
 * through the intents the activity starts.
 */
package com.dorvolia.haiqixin.ui;

import static com.dorvolia.haiqixin.search.SearchTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.dao.entitiy.MessageInfo;
import com.dorvolia.haiqixin.search.SearchTestSupport;
import com.dorvolia.haiqixin.search.more.MoreContactActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private StandIn server;

    @Before
    public void setUp() {
        server = StandIn.start();
        // Preferences are cleared before signing in so no session or flag from an earlier test
        // survives; the server is started first and stopped in tearDown.
        SPUtils.getInstance().clear();
        SearchTestSupport.signIn("13800000001", "alice123");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aWordInANameAGroupAndAMessageShowsThreeSections() {
        // One group with u3 and one stored message containing Carol give the word a hit in the
        // group and message sections; the contact count of 1 relies on exactly one contact
        // matching Carol.
        SearchTestSupport.createGroupWith("u3");
        MessageInfo message = SearchTestSupport.storeMessage("u3", "Ask Carol for the engine log");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();

        search.binding.searchLayout.editText.setText("Carol");
        // The test waits, rather than checking once, until the header, footer and toolbar layouts
        // are all visible before counting rows.
        await("three sections", () -> search.binding.headerLayout.getVisibility() == View.VISIBLE
                && search.binding.footerLayout.getVisibility() == View.VISIBLE
                && search.binding.toolbarLayout.getVisibility() == View.VISIBLE);
        assertEquals(1, search.contactAdapter.getItemCount());
        assertEquals(1, search.groupAdapter.getItemCount());
        assertEquals(1, search.messageAdapter.getItemCount());
        assertEquals(View.GONE, search.binding.searchEmptyView.getVisibility());

        // Tapping the first group row opens MessageActivity for room u3, pointed at the stored
        // message by its number.
        SearchTestSupport.tapRow(search.binding.groupList, 0);
        Intent chat = shadowOf(search).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("u3", chat.getStringExtra("room_id"));
        // The -1 default makes a missing room_msg_pk fail against the message number, and the cast
        // boxes it to compare with getNumber's Long.
        assertEquals(message.getNumber(), (Long) chat.getLongExtra("room_msg_pk", -1));

        // The loading layout acts as the footer link: it opens MoreContactActivity and passes the
        // typed word along as extra_key.
        search.binding.loadingLayout.performClick();
        Intent more = shadowOf(search).getNextStartedActivity();
        assertEquals(MoreContactActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("Carol", more.getStringExtra("extra_key"));
    }

    @Test
    public void aWordWithNoMatchShowsTheEmptyView() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();

        search.binding.searchLayout.editText.setText("Zebra");
        // The wait ends when resultCount reaches 3; only then is the empty view expected to be
        // visible with the empty-result title.
        await("empty view", () -> search.resultCount == 3);
        assertEquals(View.VISIBLE, search.binding.searchEmptyView.getVisibility());
        TextView title = search.binding.searchEmptyView.findViewById(R.id.title);
        assertEquals(search.getString(R.string.search_empty_result), title.getText().toString());
    }
}
