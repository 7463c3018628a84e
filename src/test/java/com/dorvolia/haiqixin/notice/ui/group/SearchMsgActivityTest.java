/*
 * Checks the in-group message search. A group of Alice, Bob and Carol is made over HTTP and four
 * messages are written straight into the local store. Searching for engine from the group's
 * settings screen finds only the group message, not the one-to-one message that also holds the
 * word. Tapping the match opens the group chat at that message by its local number. store saves a
 * message and reads it back by id, so the record it returns carries the number the store gave it.
 */
package com.dorvolia.haiqixin.notice.ui.group;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.SignedIn;
import com.dorvolia.haiqixin.dao.entitiy.MessageInfo;
import com.dorvolia.haiqixin.notice.response.CreateGroupResponses;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DaoManager;

@RunWith(RobolectricTestRunner.class)
public class SearchMsgActivityTest extends SignedIn {

    @Test
    public void aWordFoundInTheGroupOpensTheChatAtItsMessage() throws Exception {
        String alice = GroupTestSupport.token("13800000001", "alice123");
        CreateGroupResponses group = new Gson().fromJson(GroupTestSupport.call("createGroup", alice,
                "{\"userIdList\":[\"u2\",\"u3\"],\"deptIdList\":[]}"), CreateGroupResponses.class);
        // Three group messages; only G2 contains engine.
        store(group.id, "G1", "u1", "deck is clear");
        MessageInfo found = store(group.id, "G2", "u2", "engine check at noon");
        store(group.id, "G3", "u3", "see you at lunch");
        // Also contains engine, but its room is u2, so the single match expected below shows the
        // search keeps to the group room.
        store("u2", "P1", "u2", "engine room in a one-to-one chat");

        // The settings screen gets both the group's id and the whole creation answer.
        GroupSettingActivity setting = launch(GroupSettingActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GroupSettingActivity.class).putExtra("extra_group", group.id).putExtra("extra_group_info", group));
        setting.binding.searchMsgView.performClick();
        SearchMsgActivity search = launch(SearchMsgActivity.class, nextStarted());
        search.binding.searchLayout.editText.setText("engine");
        waitFor(() -> search.messageAdapter.getItemCount() == 1);
        TextView content = GroupTestSupport.row(search.binding.recyclerView, 0).findViewById(R.id.content_text);
        assertEquals("engine check at noon", content.getText().toString());

        GroupTestSupport.row(search.binding.recyclerView, 0).performClick();
        Intent chat = nextStarted();
        assertEquals("com.dorvolia.haiqixin.ui.MessageActivity", chat.getComponent().getClassName());
        assertEquals(group.id, chat.getStringExtra("room_id"));
        assertEquals("1", chat.getStringExtra("chat_type"));
        // room_msg_pk carries the stored record's number, which is what the tap passes to open the
        // chat at the message.
        assertEquals(found.getNumber().longValue(), chat.getLongExtra("room_msg_pk", 0));
    }

    private static MessageInfo store(String roomId, String msgId, String sender, String content) {
        MessageInfo info = new MessageInfo();
        info.setMsgId(msgId);
        info.setHk_send(sender);
        info.setHk_receiver(roomId);
        info.setRoomId(roomId);
        info.setUserId("u1");
        info.setAction("0");
        info.setContent(content);
        // Chat type 2 for the one-to-one room u2 and 1 for the group, the same values as the
        // chat_type extras.
        info.setChatType(roomId.equals("u2") ? 2 : 1);
        info.setTime(System.currentTimeMillis());
        DaoManager.getInstance().getMessageDao().saveMessage(info);
        // Read back because the number exists only once saved; the first record for the id is
        // taken, so msg ids must differ within a test.
        return DaoManager.getInstance().getMessageDao().findByMsgId(msgId).get(0);
    }
}
