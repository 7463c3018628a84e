/*
 * Opens the settings screen of a one-to-one chat from the chat's title-bar menu and checks what it
 * offers. Dan, the external contact, gets no create-group entry, while Bob's screen shows it and
 * hides the group-only parts. With Bob the test turns on do-not-disturb and checks two results:
 * the server holds it, read from Alice's conversations over HTTP, and a local preference is keyed
 * by both user ids. It then starts a group from the chat with Bob already picked. The looper is
 * advanced by set amounts because the restore, the slide and the save are each timed on the main
 * looper's clock.
 */
package com.dorvolia.haiqixin.notice.ui.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.SignedIn;
import com.dorvolia.haiqixin.ui.MessageActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The settings of Alice's one-to-one chats: with Bob, a colleague, and Dan, her external contact (x1 in the seed). */
@RunWith(RobolectricTestRunner.class)
public class PersonChatSettingTest extends SignedIn {

    @Test
    public void muteBobThenStartAGroupFromTheChatWhichDansChatDoesNotOffer() throws Exception {
        GroupSettingActivity dan = settingsOf("x1");
        assertEquals("Dan Port Agent", dan.binding.personName.getText().toString());
        assertEquals(View.GONE, dan.binding.createGroupView.getVisibility());

        GroupSettingActivity setting = settingsOf("u2");
        assertEquals("Bob Li", setting.binding.personName.getText().toString());
        assertEquals(View.GONE, setting.binding.groupLayout.getVisibility());
        assertEquals(View.GONE, setting.binding.quitButton.getVisibility());
        assertEquals(View.VISIBLE, setting.binding.createGroupView.getVisibility());

        // The saved side is restored 100 ms after the screen opens; the switch then slides on the
        // main looper's clock once the server has taken the setting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Tapping the switch sends the setting to the server before the switch moves.
        setting.binding.disturbSwitch.performClick();
        waitFor(() -> {
            // Each poll moves the clock 20 ms so the slide can progress between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return setting.binding.disturbSwitch.isOnRight();
        });
        String alice = GroupTestSupport.token("13800000001", "alice123");
        // The loop keeps the last conversation of the answer; the assertions expect it to be the
        // chat with Bob, u2.
        JsonObject saved = null;
        for (JsonElement e : GroupTestSupport.call("queryConversations", alice, "{}").getAsJsonArray()) {
            saved = e.getAsJsonObject();
        }
        assertEquals("u2", saved.get("conversationId").getAsString());
        // The server holds the mute as notDisturbFlag 1, with type 0 for this one-to-one
        // conversation.
        assertEquals("1", saved.get("notDisturbFlag").getAsString());
        assertEquals("0", saved.get("type").getAsString());
        // The switch saves its side when its 100 ms slide ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The local key joins Alice's and Bob's ids, u1_u2.
        assertTrue(SPUtils.getInstance().getBoolean("u1_u2"));

        setting.binding.createGroupView.performClick();
        Intent create = nextStarted();
        // The settings screen starts the launch screen with extra_key 1.
        assertEquals(1, create.getIntExtra("extra_key", 0));
        LaunchGroupActivity launch = launch(LaunchGroupActivity.class, create);
        // Bob comes picked already.
        assertEquals("u2", launch.selectedOrgs.get(0).getId());
        assertEquals("Confirm (1)", ((TextView) launch.binding.titleBar.findViewById(R.id.right_text)).getText().toString());
    }

    /**
     * Opens the one-to-one chat with a person, waits for its person info, taps the title-bar menu
     * and builds the settings screen from the intent that tap started.
     */
    private GroupSettingActivity settingsOf(String personId) {
        MessageActivity chat = launch(MessageActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MessageActivity.class).putExtra("room_id", personId).putExtra("chat_type", "2"));
        waitFor(() -> chat.personInfo != null);
        // Clearing first makes sure the intent read next is the one from the menu tap, not from an
        // earlier screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        chat.activityBinding.titleBar.findViewById(R.id.right_menu).performClick();
        return launch(GroupSettingActivity.class, nextStarted());
    }
}
