/*
 * Checks a group as seen by a member who is not its owner. Bob creates the group with Alice and
 * Carol, and the signed-in user opens its settings and member list. The list shows Bob first, with
 * the selection boxes hidden.
 */
package com.dorvolia.haiqixin.notice.ui.group;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.SignedIn;
import com.dorvolia.haiqixin.notice.response.CreateGroupResponses;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GroupMemberActivityTest extends SignedIn {

    @Test
    public void aliceSeesBobsGroupOwnerFirst() throws Exception {
        String bob = GroupTestSupport.token("13800000002", "bob12345");
        // Bob's token creates the group, so Bob is owner and u1 and u3 are the added members.
        CreateGroupResponses group = new Gson().fromJson(GroupTestSupport.call("createGroup", bob,
                "{\"userIdList\":[\"u1\",\"u3\"],\"deptIdList\":[]}"), CreateGroupResponses.class);
        GroupSettingActivity setting = launch(GroupSettingActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GroupSettingActivity.class).putExtra("extra_group", group.id).putExtra("extra_group_info", group));
        waitFor(() -> setting.members.size() == 3);
        // Bob, first in the list, is the owner: Alice may quit but not remove anyone.
        assertEquals(View.VISIBLE, setting.binding.quitButton.getVisibility());
        assertEquals(View.INVISIBLE, setting.binding.removeMemberView.getVisibility());

        setting.binding.memberListView.performClick();
        GroupMemberActivity list = launch(GroupMemberActivity.class, nextStarted());
        List<String> names = new ArrayList<>();
        // Each row is built through GroupTestSupport.row and read directly, and every checkbox
        // must be GONE in this view-only list.
        for (int i = 0; i < list.adapter.getItemCount(); i++) {
            View row = GroupTestSupport.row(list.binding.memberList, i);
            assertEquals(View.GONE, row.findViewById(R.id.check_box).getVisibility());
            names.add(((TextView) row.findViewById(R.id.name_text)).getText().toString());
        }
        // The owner comes first, followed by the added members in request order.
        assertEquals(Arrays.asList("Bob Li", "Alice Chen", "Carol Wang"), names);
    }
}
