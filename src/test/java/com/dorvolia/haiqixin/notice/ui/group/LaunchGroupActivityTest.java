/*
 * Drives group creation end to end: the signed-in user opens the launch screen, walks the
 * department tree in GroupAddressListActivity picking Bob and Carol, confirms, and the test checks
 * that a group room opens and that the server lists three members. The tree screen is built from
 * the intent the address-book tap started, and the picks show on the launch screen's title and
 * counter after the tree's back button. The steps must therefore run in this order. names reads
 * the tree adapter's items, so each wait matches one whole level of the tree.
 */
package com.dorvolia.haiqixin.notice.ui.group;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.SignedIn;
import com.dorvolia.haiqixin.contact.response.OrgInfo;
import com.dorvolia.haiqixin.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LaunchGroupActivityTest extends SignedIn {

    @Test
    public void bobAndCarolPickedFromTheDepartmentTreeMakeAGroupThatOpensForAlice() throws Exception {
        // The conversations screen behind opens the new room.
        launch(MainActivity.class, null);
        // Launched after MainActivity so the conversations screen sits behind it; the queue is
        // then cleared so the next started intent read is the one from the address-book tap.
        LaunchGroupActivity launch = launch(LaunchGroupActivity.class, null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        launch.binding.addressBookLayout.performClick();
        GroupAddressListActivity tree = launch(GroupAddressListActivity.class, nextStarted());

        // Each wait compares the full list of row names, so it passes only once the expected level
        // has loaded: the root, then Head Office's two departments followed by its own person,
        // then a department's people.
        waitFor(() -> names(tree).equals(Arrays.asList("Head Office")));
        GroupTestSupport.row(tree.binding.addressRecycler, 0).performClick();
        waitFor(() -> names(tree).equals(Arrays.asList("Deck", "Engine", "Alice Chen")));
        // Row 0 of the second level is Deck, which opens onto Bob Li.
        GroupTestSupport.row(tree.binding.addressRecycler, 0).performClick();
        waitFor(() -> names(tree).equals(Arrays.asList("Bob Li")));
        // Tapping a person row picks them; onBackPressed then climbs one level instead of leaving,
        // as the next wait shows.
        GroupTestSupport.row(tree.binding.addressRecycler, 0).performClick();
        tree.onBackPressed();
        waitFor(() -> names(tree).equals(Arrays.asList("Deck", "Engine", "Alice Chen")));
        // Row 1 is Engine, whose only person is Carol Wang.
        GroupTestSupport.row(tree.binding.addressRecycler, 1).performClick();
        waitFor(() -> names(tree).equals(Arrays.asList("Carol Wang")));
        GroupTestSupport.row(tree.binding.addressRecycler, 0).performClick();
        // The title bar's back button leaves the tree keeping both picks, so the launch screen
        // counts two.
        tree.binding.backButton.performClick();

        TextView confirm = launch.binding.titleBar.findViewById(R.id.right_text);
        assertEquals("Confirm (2)", confirm.getText().toString());
        assertEquals("Selected: 2 people", launch.binding.selectedText.getText().toString().trim());
        // ClickGuard drops a tap that follows the last one by less than its interval, as a person's would
        Thread.sleep(unnamed.ClickGuard.MIN_INTERVAL);
        confirm.performClick();
        // Confirming makes the group and finishes the launch screen; the room intent comes only
        // after the 500 ms delay below.
        waitFor(launch::isFinishing);
        // The room opens half a second after the group is made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent room = nextStarted();
        assertEquals("com.dorvolia.haiqixin.ui.MessageActivity", room.getComponent().getClassName());
        // A chat_type of 1 marks a group room.
        assertEquals("1", room.getStringExtra("chat_type"));
        // Membership is read as Bob with his own token, leaving the app's session alone; the
        // expected ids are Alice (u1) and the two picks.
        String bob = GroupTestSupport.token("13800000002", "bob12345");
        assertEquals(Arrays.asList("u1", "u2", "u3"), GroupTestSupport.members(bob, room.getStringExtra("room_id")));
    }

    private static List<String> names(GroupAddressListActivity tree) {
        List<String> names = new ArrayList<>();
        for (OrgInfo info : tree.addressAdapter.items) {
            names.add(info.getName());
        }
        return names;
    }
}
