/*
 * Exercises adding members to a group from its settings screen through the picker screens. A
 * search finds colleagues by phone prefix, a review screen lets picks be dropped, and confirming
 * adds only what remains. Both tests create a fresh group owned by Alice over HTTP. They then
 * check the server's member list and the member count on the settings screen, which reloads after
 * the pickers close. The second test also checks that a drop on the review screen carries back to
 * the search screen when review is finished, and that both pickers open empty once GroupCache is
 * cleared.
 */
package com.dorvolia.haiqixin.notice.ui.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.SignedIn;
import com.dorvolia.haiqixin.notice.response.CreateGroupResponses;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GroupAddMemberTest extends SignedIn {

    @Test
    public void bobAndCarolFoundBySearchBobDroppedOnReviewCarolJoins() throws Exception {
        String alice = GroupTestSupport.token("13800000001", "alice123");
        // An empty userIdList leaves Alice, the creator, as the only member, which is why the
        // settings screen waits for exactly one.
        CreateGroupResponses group = new Gson().fromJson(GroupTestSupport.call("createGroup", alice,
                "{\"userIdList\":[],\"deptIdList\":[]}"), CreateGroupResponses.class);
        GroupSettingActivity setting = launch(GroupSettingActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GroupSettingActivity.class).putExtra("extra_group", group.id).putExtra("extra_group_info", group));
        waitFor(() -> setting.members.size() == 1);
        setting.binding.addMemberView.performClick();
        LaunchGroupActivity launch = launch(LaunchGroupActivity.class, nextStarted());
        // The add-member entry must open the launch screen with launchMode 2.
        assertEquals(2, launch.launchMode);

        launch.binding.searchLayout.performClick();
        ChatSearchContactActivity search = launch(ChatSearchContactActivity.class, nextStarted());
        // Every colleague's phone starts so; Alice is already in the group and cannot be picked.
        search.binding.searchLayout.editText.setText("1380000000");
        // Three matches: row 0 is Alice, and rows 1 and 2 are Bob and Carol, the two picked below.
        waitFor(() -> search.searchAdapter.getItemCount() == 3);
        assertFalse(GroupTestSupport.row(search.binding.recyclerView, 0).findViewById(R.id.check_box).isEnabled());
        GroupTestSupport.row(search.binding.recyclerView, 1).performClick();
        GroupTestSupport.row(search.binding.recyclerView, 2).performClick();
        // The right title text counts the picks, so two taps give "Confirm (2)".
        assertEquals("Confirm (2)", ((TextView) search.binding.titleBar.findViewById(R.id.right_text)).getText().toString());

        search.binding.imageView.performClick();
        // The review screen lists only the two picks. Row 0 is Bob, as the final member list
        // without u2 confirms.
        SelectedContactActivity review = launch(SelectedContactActivity.class, nextStarted());
        assertEquals(2, review.contactAdapter.getItemCount());
        CheckBox bob = GroupTestSupport.row(review.binding.recyclerView, 0).findViewById(R.id.check_box);
        bob.performClick();
        TextView confirm = review.binding.titleBar.findViewById(R.id.right_text);
        assertEquals("Confirm (1)", confirm.getText().toString());
        // ClickGuard drops a tap that follows the last one by less than its interval, as a person's would
        Thread.sleep(unnamed.ClickGuard.MIN_INTERVAL);
        confirm.performClick();

        waitFor(review::isFinishing);
        // Alice as creator and Carol as the one pick left make u1 then u3. Bob (u2) is absent
        // because his review checkbox was cleared.
        assertEquals(Arrays.asList("u1", "u3"), GroupTestSupport.members(alice, group.id));
        // The picker screens close; the settings behind reload their member row on MemberEvent.
        assertTrue(launch.isFinishing() && search.isFinishing());
        // The count comes from the settings screen still behind the pickers, so this wait covers
        // its reload after the confirm.
        waitFor(() -> "2".equals(setting.binding.memberCount.getText().toString()));
    }

    @Test
    public void aPickDroppedOnReviewStaysOutWhenTheSearchScreenConfirms() throws Exception {
        String alice = GroupTestSupport.token("13800000001", "alice123");
        CreateGroupResponses group = new Gson().fromJson(GroupTestSupport.call("createGroup", alice,
                "{\"userIdList\":[],\"deptIdList\":[]}"), CreateGroupResponses.class);
        GroupSettingActivity setting = launch(GroupSettingActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GroupSettingActivity.class).putExtra("extra_group", group.id).putExtra("extra_group_info", group));
        waitFor(() -> setting.members.size() == 1);
        setting.binding.addMemberView.performClick();
        launch(LaunchGroupActivity.class, nextStarted()).binding.searchLayout.performClick();
        ChatSearchContactActivity search = launch(ChatSearchContactActivity.class, nextStarted());
        search.binding.searchLayout.editText.setText("1380000000");
        waitFor(() -> search.searchAdapter.getItemCount() == 3);
        GroupTestSupport.row(search.binding.recyclerView, 1).performClick();
        GroupTestSupport.row(search.binding.recyclerView, 2).performClick();

        // Bob is dropped on the review screen, which the user leaves by going back.
        search.binding.imageView.performClick();
        SelectedContactActivity review = launch(SelectedContactActivity.class, nextStarted());
        GroupTestSupport.row(review.binding.recyclerView, 0).findViewById(R.id.check_box).performClick();
        // Leaving review by finishing it, without confirming there, must still hand the drop back
        // to the search screen, whose title then reads "Confirm (1)".
        review.finish();
        waitFor(() -> "Confirm (1)".equals(((TextView) search.binding.titleBar.findViewById(R.id.right_text)).getText().toString()));
        // Without this pause the confirm tap could be swallowed as coming too soon after the
        // earlier click.
        Thread.sleep(unnamed.ClickGuard.MIN_INTERVAL);
        search.binding.titleBar.findViewById(R.id.right_text).performClick();

        waitFor(() -> "2".equals(setting.binding.memberCount.getText().toString()));
        // Bob stays out even though the search screen, not review, did the confirming.
        assertEquals(Arrays.asList("u1", "u3"), GroupTestSupport.members(alice, group.id));

        // Opened again once the picker that shares the selection is destroyed, both are empty and leave.
        unnamed.GroupCache.getInstance().clear();
        ChatSearchContactActivity searchAlone = launch(ChatSearchContactActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatSearchContactActivity.class));
        // With no selection, clickRight finishes the screen.
        searchAlone.clickRight();
        assertTrue(searchAlone.isFinishing());
        SelectedContactActivity alone = launch(SelectedContactActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectedContactActivity.class));
        assertEquals(0, alone.contactAdapter.getItemCount());
        alone.finish();
        assertTrue(alone.isFinishing());
    }
}
