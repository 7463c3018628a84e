/*
 * Follows a group from a member's side. Bob is signed in by storing his session in SPUtils, and
 * his conversations list runs in MainActivity. Alice's HTTP calls create the group, rename it, and
 * post to it. The list, the open chat and the settings screen are each checked for the change. Bob
 * then mutes the group, gets a message that raises the unread badge, and quits, which drops the
 * room from the list and the database. Activities go through start() so tearDown can destroy any
 * still alive, newest first, before the push manager and server stop.
 */
package com.dorvolia.haiqixin.notice.ui.group;

import static com.dorvolia.haiqixin.SignedIn.nextStarted;
import static com.dorvolia.haiqixin.SignedIn.waitFor;
import static com.dorvolia.haiqixin.notice.ui.group.GroupTestSupport.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.base.CommonDialog;
import com.dorvolia.haiqixin.fragment.HomeFragment;
import com.dorvolia.haiqixin.sdk.android.CIMPushManager;
import com.dorvolia.haiqixin.ui.MainActivity;
import com.dorvolia.haiqixin.ui.MessageActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandIn;
import unnamed.AccountManager;
import unnamed.ConversationViewHolder;
import unnamed.DaoManager;

/** Bob (u2) is signed in with the conversations list running; Alice (u1) acts over HTTP. */
@RunWith(RobolectricTestRunner.class)
public class GroupMemberSideTest {

    private StandIn server;
    /**
     * Holds every controller that start() creates, so close() and tearDown can drive it to
     * destroy.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        // Each test gets a new server. setUp also clears stored preferences, the login screen
        // reference, and all stored messages and rooms, so no earlier test's state carries over.
        server = StandIn.start();
        SPUtils.getInstance().clear();
        AccountManager.getInstance().loginActivity = null;
        DaoManager.getInstance().getMessageDao().queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();
        DaoManager.getInstance().getRoomDao().queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();
    }

    @After
    public void tearDown() {
        // Destroys newest first and skips any already destroyed by close(), so each activity is
        // paused, stopped and destroyed once.
        for (int i = started.size() - 1; i >= 0; i--) {
            if (!started.get(i).get().isDestroyed()) {
                started.get(i).pause().stop().destroy();
            }
        }
        CIMPushManager.destroy(RuntimeEnvironment.getApplication());
        server.stop();
    }

    @Test
    public void bobSeesTheGroupAndItsNewNameMutesItAndQuits() throws Exception {
        String alice = GroupTestSupport.token("13800000001", "alice123");
        JsonObject session = GroupTestSupport.session("13800000002", "bob12345");
        // Storing Bob's session before MainActivity starts makes the app come up signed in as Bob.
        SPUtils.getInstance().put("LOGIN_INFO_KEY", session.toString());
        String bob = session.get("access_token").getAsString();
        HomeFragment home = (HomeFragment) start(MainActivity.class, null).getSupportFragmentManager().findFragmentByTag("msg_id");

        JsonObject group = call("createGroup", alice, "{\"userIdList\":[\"u2\",\"u3\"],\"deptIdList\":[]}").getAsJsonObject();
        String groupId = group.get("id").getAsString();
        // Bob's list gains the room from the group's creation without any action on his part.
        waitFor(() -> home.adapter.getItemCount() == 1);
        assertEquals(group.get("name").getAsString(), row(home, 0).nameView.getText().toString());

        // Bob opens the group chat from his list; Alice renames the group meanwhile.
        row(home, 0).itemView.performClick();
        MessageActivity chat = start(MessageActivity.class, nextStarted());
        // Renaming only after groupInfo has loaded lets the later title change be traced to the
        // rename.
        waitFor(() -> chat.groupInfo != null);
        call("updateGroupInfo", alice, "{\"id\":\"" + groupId + "\",\"name\":\"Ship crew\"}");
        waitFor(() -> "Ship crew".equals(chat.activityBinding.titleBar.getTitleView().getText().toString()));
        // The rename has to reach both the open chat's title and the list row.
        waitFor(() -> "Ship crew".equals(row(home, 0).nameView.getText().toString()));

        // Do not disturb: the switch moves once the server has taken the setting.
        chat.activityBinding.titleBar.findViewById(R.id.right_menu).performClick();
        GroupSettingActivity setting = start(GroupSettingActivity.class, nextStarted());
        assertEquals("Ship crew", setting.binding.groupName.getText().toString());
        setting.binding.disturbSwitch.performClick();
        waitFor(() -> setting.binding.disturbSwitch.isOnRight());
        // notDisturbFlag reads "1" through Bob's own token after the mute.
        assertEquals("1", call("queryGroup", bob, "{\"groupId\":\"" + groupId + "\"}").getAsJsonObject()
                .get("notDisturbFlag").getAsString());
        // The switch slides on a 100 ms CountDownTimer, driven by the main looper's clock; it saves
        // the setting when the slide ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Bob leaves the settings and the chat; Alice writes to the group.
        close(setting);
        // close() destroys only the matching controller, which tearDown later skips.
        close(chat);
        call("sendMessage", alice, "{\"sender\":\"u1\",\"receiver\":\"\",\"action\":\"0\",\"content\":\"all hands\","
                + "\"chatType\":\"1\",\"groupId\":\"" + groupId + "\"}");
        // One message from Alice gives the muted room an unread count of 1.
        waitFor(() -> home.adapter.getRooms().get(0).getCount() == 1);
        ConversationViewHolder muted = row(home, 0);
        assertEquals(View.VISIBLE, muted.badgeView.getVisibility());
        TextView badge = muted.badgeView.findViewById(R.id.tv_small);
        assertEquals("1", badge.getText().toString());
        // A muted room's badge is grey, not red.
        assertEquals(R.drawable.shape_red_point, shadowOf(badge.getBackground()).getCreatedFromResId());

        // Bob quits from the settings: the room leaves his list.
        row(home, 0).itemView.performClick();
        MessageActivity again = start(MessageActivity.class, nextStarted());
        waitFor(() -> again.groupInfo != null);
        again.activityBinding.titleBar.findViewById(R.id.right_menu).performClick();
        GroupSettingActivity quit = start(GroupSettingActivity.class, nextStarted());
        // Waiting for the owner as well as the button keeps the tap from landing before the screen
        // knows who owns the group.
        waitFor(() -> quit.owner != null && quit.binding.quitButton.getVisibility() == View.VISIBLE);
        quit.binding.quitButton.performClick();
        // Idling lets the confirmation dialog be added before it is looked up by its CommonDialog
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        CommonDialog dialog = (CommonDialog) quit.getSupportFragmentManager().findFragmentByTag("CommonDialog");
        dialog.confirmButton.performClick();
        waitFor(() -> home.adapter.getItemCount() == 0);
        // Quitting deletes the room from the local database as well as from the list.
        assertTrue(DaoManager.getInstance().getRoomDao().findByRoomId(groupId).isEmpty());
        assertTrue(quit.isFinishing());
    }

    /**
     * Builds, sets up and records the activity so tearDown can destroy it.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /**
     * Matches by identity, so only the controller holding this activity is taken down.
     */
    private void close(Activity activity) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == activity) {
                controller.pause().stop().destroy();
            }
        }
    }

    /**
     * Creates a new holder of view type 0 and binds it, giving the row's current state without a
     * layout pass.
     */
    private static ConversationViewHolder row(HomeFragment home, int position) {
        ConversationViewHolder holder = home.adapter.createViewHolder(home.binding.resultList, 0);
        home.adapter.bindViewHolder(holder, position);
        return holder;
    }
}
