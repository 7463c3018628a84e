/*
 * Checks renaming a group from its info screen. Confirming an empty name only closes the editor. A
 * long name is cut to twenty characters, saved, and pushed to Bob. Bob's pushes are collected by a
 * Pushes listener for u2, which the @After step unregisters before destroying the push manager.
 */
package com.dorvolia.haiqixin.notice.ui.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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

@RunWith(RobolectricTestRunner.class)
public class GroupChangeNameActivityTest extends SignedIn {

    /**
     * Collects push messages received while listening as u2; updates() scans them.
     */
    private final Pushes bobsPushes = new Pushes();

    @After
    public void stopListening() {
        CIMListenerManager.removeMessageListener(bobsPushes);
        CIMPushManager.destroy(RuntimeEnvironment.getApplication());
    }

    @Test
    public void anEmptyNameIsNotSentAndANewOneIsCutToTwentyAndSeenByBob() throws Exception {
        String alice = GroupTestSupport.token("13800000001", "alice123");
        String bob = GroupTestSupport.token("13800000002", "bob12345");
        CreateGroupResponses group = new Gson().fromJson(GroupTestSupport.call("createGroup", alice,
                "{\"userIdList\":[\"u2\",\"u3\"],\"deptIdList\":[]}"), CreateGroupResponses.class);
        CIMListenerManager.registerMessageListener(bobsPushes);
        bobsPushes.listenAs("u2");
        GroupInfoActivity info = launch(GroupInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GroupInfoActivity.class).putExtra("extra_key", group));

        info.binding.nameItem.performClick();
        GroupChangeNameActivity empty = launch(GroupChangeNameActivity.class, nextStarted());
        empty.binding.titleBar.findViewById(R.id.right_text).performClick();
        assertTrue(empty.isFinishing());
        // Reading the name as Bob shows nothing was saved by the empty confirm.
        assertEquals(group.name, nameFor(bob, group.id));

        info.binding.nameItem.performClick();
        GroupChangeNameActivity rename = launch(GroupChangeNameActivity.class, nextStarted());
        rename.binding.nameInput.setText("Deck and Engine crew 2026");
        // The input caps length at 20: "Deck and Engine crew 2026" keeps its first 20 characters,
        // "Deck and Engine crew".
        assertEquals("Deck and Engine crew", rename.binding.nameInput.getText().toString());
        assertEquals("20/20", rename.binding.countText.getText().toString());
        rename.binding.titleBar.findViewById(R.id.right_text).performClick();
        waitFor(rename::isFinishing);
        // Bob is told of the one change (the empty name sent nothing) and reads the new name.
        long settled = System.currentTimeMillis() + 300;
        waitFor(() -> updates() > 0 && System.currentTimeMillis() > settled);
        assertEquals(1, updates());
        assertEquals("Deck and Engine crew", nameFor(bob, group.id));
    }

    private int updates() {
        int count = 0;
        for (Message message : bobsPushes.messages) {
            // A push counts as an update when its content contains the quoted word update.
            if (message.getContent().contains("\"update\"")) {
                count++;
            }
        }
        return count;
    }

    private static String nameFor(String token, String groupId) throws Exception {
        // Reads the name with the given user's token, so the check shows what that user gets from
        // the server.
        return GroupTestSupport.call("queryGroup", token, "{\"groupId\":\"" + groupId + "\"}").getAsJsonObject().get("name").getAsString();
    }
}
