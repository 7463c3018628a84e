/*
 * Checks two things the signed-in user sees: a group message of hers appears in the conversation
 * list prefixed with her own name, and the global search tags only external contacts. Bob creates
 * the group over HTTP with his token, so it reaches Alice's conversation list without her acting;
 * she then sends into it. Bob's and Dan's chats are opened and their person info loaded before the
 * search runs. Tags are collected per displayed name, so the order of the search rows does not
 * matter.
 */
package com.dorvolia.haiqixin.notice.ui.group;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.dorvolia.haiqixin.SignedIn;
import com.dorvolia.haiqixin.fragment.HomeFragment;
import com.dorvolia.haiqixin.search.SearchTestSupport;
import com.dorvolia.haiqixin.ui.MainActivity;
import com.dorvolia.haiqixin.ui.MessageActivity;
import com.dorvolia.haiqixin.ui.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ConversationViewHolder;
import unnamed.MessageViewHolder;

/** The names and tags after a sign-in: the user's own name, colleagues and external contacts. */
@RunWith(RobolectricTestRunner.class)
public class NamesAndTagsTest extends SignedIn {

    @Test
    public void ownNameStaysAfterTheMainScreenLoadsAndOnlyExternalContactsAreTaggedInSearch() throws Exception {
        // The conversations fragment is found by its tag, msg_id.
        HomeFragment home = (HomeFragment) launch(MainActivity.class, null).getSupportFragmentManager().findFragmentByTag("msg_id");
        String bob = GroupTestSupport.token("13800000002", "bob12345");
        // Bob makes a group with Alice (u1) and no department, through the server rather than the
        // app.
        GroupTestSupport.call("createGroup", bob, "{\"userIdList\":[\"u1\"],\"deptIdList\":[]}");
        // The new group is the only conversation, so it is row 0 below.
        waitFor(() -> home.adapter.getItemCount() == 1);
        GroupTestSupport.row(home.binding.resultList, 0).performClick();
        MessageActivity group = launch(MessageActivity.class, nextStarted());
        group.activityBinding.chatInput.binding.inputView.editText.setText("Ask Bob about fuel");
        group.activityBinding.chatInput.binding.sendButton.performClick();
        // The send finishes asynchronously, so the wait is on the adapter's last message reaching
        // MSG_SUCCESS rather than on a delay.
        waitFor(() -> "MSG_SUCCESS".equals(group.messageAdapter.getMessageAt(group.messageAdapter.getItemCount() - 1).getMessageInfo().getStatus()));
        // A fresh holder is created and bound by hand so the row shows the adapter's data after
        // the send; the expected text is the sender's name, a colon, then the message.
        ConversationViewHolder row = home.adapter.createViewHolder(home.binding.resultList, 0);
        home.adapter.bindViewHolder(row, 0);
        assertEquals("Alice Chen:Ask Bob about fuel", row.contentView.getText().toString());

        // Bob, a colleague, and Dan, an external contact, as their chats load them.
        for (String person : new String[]{"u2", "x1"}) {
            MessageActivity chat = launch(MessageActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    MessageActivity.class).putExtra("room_id", person).putExtra("chat_type", "2"));
            // A chat has loaded once its personInfo is set.
            waitFor(() -> chat.personInfo != null);
        }
        // Two one-to-one messages containing fuel; with Alice's group message they make the three
        // matches awaited below.
        SearchTestSupport.storeMessage("u2", "fuel is ordered");
        SearchTestSupport.storeMessage("x1", "fuel barge at noon");
        SearchActivity search = launch(SearchActivity.class, null);
        search.binding.searchLayout.editText.setText("fuel");
        waitFor(() -> search.messageAdapter.getItemCount() == 3);
        Map<String, Integer> tags = new LinkedHashMap<>();
        for (int i = 0; i < 3; i++) {
            // Each row is bound into a new holder of view type 0 and keyed by the name it shows.
            MessageViewHolder found = search.messageAdapter.createViewHolder(search.binding.groupList, 0);
            search.messageAdapter.bindViewHolder(found, i);
            tags.put(found.nameText.getText().toString(), found.extraTag.getVisibility());
        }
        // Alice and her colleague Bob carry no tag; Dan, the external contact x1, is the only one
        // that shows it.
        assertEquals(View.GONE, (int) tags.get("Alice Chen"));
        assertEquals(View.GONE, (int) tags.get("Bob Li"));
        assertEquals(View.VISIBLE, (int) tags.get("Dan Port Agent"));
    }
}
