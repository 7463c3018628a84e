/*
 * Covers the owner removing a member. Alice's settings screen opens the delete screen, and its
 * search screen picks Carol. Confirming removes Carol on the server, while Carol, listening for
 * pushes as u3, receives a removal notice for the group. The @After step unregisters Carol's
 * listener and destroys the push manager.
 */
package com.dorvolia.haiqixin.notice.ui.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dorvolia.haiqixin.Pushes;
import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.SignedIn;
import com.dorvolia.haiqixin.notice.response.CreateGroupResponses;
import com.dorvolia.haiqixin.sdk.android.CIMListenerManager;
import com.dorvolia.haiqixin.sdk.android.CIMPushManager;
import com.dorvolia.haiqixin.sdk.android.model.Message;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GroupDeleteActivityTest extends SignedIn {

    private final Pushes carol = new Pushes();

    @After
    public void stopListening() {
        CIMListenerManager.removeMessageListener(carol);
        CIMPushManager.destroy(RuntimeEnvironment.getApplication());
    }

    @Test
    public void ownerRemovesCarolWhoIsToldOverPush() throws Exception {
        String alice = GroupTestSupport.token("13800000001", "alice123");
        CreateGroupResponses group = new Gson().fromJson(GroupTestSupport.call("createGroup", alice,
                "{\"userIdList\":[\"u2\",\"u3\"],\"deptIdList\":[]}"), CreateGroupResponses.class);
        CIMListenerManager.registerMessageListener(carol);
        carol.listenAs("u3");

        GroupSettingActivity setting = launch(GroupSettingActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GroupSettingActivity.class).putExtra("extra_group", group.id).putExtra("extra_group_info", group));
        // Waiting for both the visible remove entry and all three members keeps the click from
        // landing before the screen has loaded.
        waitFor(() -> setting.binding.removeMemberView.getVisibility() == View.VISIBLE && setting.members.size() == 3);
        setting.binding.removeMemberView.performClick();
        GroupDeleteActivity delete = launch(GroupDeleteActivity.class, nextStarted());
        delete.binding.searchEntry.performClick();
        GroupDeleteSelectActivity select = launch(GroupDeleteSelectActivity.class, nextStarted());
        select.binding.searchLayout.editText.setText("Carol");
        // Filtering by "Carol" leaves one row.
        assertEquals(1, select.adapter.getItemCount());
        GroupTestSupport.row(select.binding.memberList, 0).performClick();
        select.binding.titleBar.findViewById(R.id.right_text).performClick();
        // The select screen closes after its confirm. The removal is checked only after the delete
        // screen's own confirm.
        assertTrue(select.isFinishing());

        // ClickGuard drops a tap that follows the last one by less than its interval, as a person's would
        Thread.sleep(unnamed.ClickGuard.MIN_INTERVAL);
        delete.binding.titleBar.findViewById(R.id.right_text).performClick();
        waitFor(delete::isFinishing);
        // Carol (u3) is gone from the server's list.
        assertEquals(Arrays.asList("u1", "u2"), GroupTestSupport.members(alice, group.id));
        waitFor(() -> removal() != null);
        assertEquals(group.id, removal().getGroupId());
        // The content must name the removed member by display name.
        assertTrue(removal().getContent(), removal().getContent().contains("removed Carol Wang"));
    }

    /**
     * Returns the first collected push whose content contains the quoted word remove, or null
     * while none has arrived.
     */
    private Message removal() {
        for (Message message : carol.messages) {
            if (message.getContent().contains("\"remove\"")) {
                return message;
            }
        }
        return null;
    }
}
