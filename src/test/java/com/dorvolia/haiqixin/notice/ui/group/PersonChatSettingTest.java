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

/** The settings of Alice's one-to-one chat with Dan, her external contact (x1 in the seed). */
@RunWith(RobolectricTestRunner.class)
public class PersonChatSettingTest extends SignedIn {

    @Test
    public void muteDanThenStartAGroupFromTheChat() throws Exception {
        MessageActivity chat = launch(MessageActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MessageActivity.class).putExtra("room_id", "x1").putExtra("chat_type", "2"));
        waitFor(() -> chat.personInfo != null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        chat.activityBinding.titleBar.findViewById(R.id.right_menu).performClick();
        GroupSettingActivity setting = launch(GroupSettingActivity.class, nextStarted());
        assertEquals("Dan Port Agent", setting.binding.personName.getText().toString());
        assertEquals(View.GONE, setting.binding.groupLayout.getVisibility());
        assertEquals(View.GONE, setting.binding.quitButton.getVisibility());
        assertEquals(View.VISIBLE, setting.binding.createGroupView.getVisibility());

        // The saved side is restored 100 ms after the screen opens; the switch then slides on the
        // main looper's clock once the server has taken the setting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        setting.binding.disturbSwitch.performClick();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return setting.binding.disturbSwitch.isOnRight();
        });
        String alice = GroupTestSupport.token("13800000001", "alice123");
        JsonObject saved = null;
        for (JsonElement e : GroupTestSupport.call("queryConversations", alice, "{}").getAsJsonArray()) {
            saved = e.getAsJsonObject();
        }
        assertEquals("x1", saved.get("conversationId").getAsString());
        assertEquals("1", saved.get("notDisturbFlag").getAsString());
        assertEquals("0", saved.get("type").getAsString());
        // The switch saves its side when its 100 ms slide ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(SPUtils.getInstance().getBoolean("u1_x1"));

        setting.binding.createGroupView.performClick();
        Intent create = nextStarted();
        assertEquals(1, create.getIntExtra("extra_key", 0));
        LaunchGroupActivity launch = launch(LaunchGroupActivity.class, create);
        // Dan comes picked already.
        assertEquals("x1", launch.selectedOrgs.get(0).getId());
        assertEquals("Confirm (1)", ((TextView) launch.binding.titleBar.findViewById(R.id.right_text)).getText().toString());
    }
}
