package com.dorvolia.haiqixin.notice.ui.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.SignedIn;
import com.dorvolia.haiqixin.contact.response.OrgInfo;
import com.dorvolia.haiqixin.notice.event.GroupEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LaunchGroupActivityTest extends SignedIn {

    private GroupEvent created;

    @Subscribe
    public void onGroupEvent(GroupEvent event) {
        created = event;
    }

    @Test
    public void confirmCreatesAGroupWithTheTwoPickedColleagues() {
        LaunchGroupActivity launch = launch(LaunchGroupActivity.class, null);
        // The pickers hand their picks over through the shared view model.
        List<OrgInfo> picks = new ArrayList<>();
        picks.add(person("u2", "Bob Li"));
        picks.add(person("u3", "Carol Wang"));
        launch.orgViewModel.postOrgList(picks);
        TextView confirm = launch.binding.titleBar.findViewById(R.id.right_text);
        assertEquals("Confirm (2)", confirm.getText().toString());

        EventBus.getDefault().register(this);
        try {
            confirm.performClick();
            waitFor(() -> created != null);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals("3", created.responses.getMemberNum());
        assertTrue(created.responses.getName(), created.responses.getName().contains("Bob Li"));
        assertTrue(created.responses.getName().contains("Carol Wang"));
    }

    private static OrgInfo person(String id, String name) {
        OrgInfo info = new OrgInfo();
        info.setId(id);
        info.setUserName(name);
        info.setShowType("1");
        return info;
    }
}
