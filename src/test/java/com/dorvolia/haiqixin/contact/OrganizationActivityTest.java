/*
 * Checks how OrganizationActivity moves through the department tree the server returns: a
 * department row loads its children into the same list, a person row starts MessageActivity, and
 * each back press climbs one level until the top, where the next one finishes the screen. The
 * second test enters from ContactFragment's organisation line and walks the breadcrumb instead.
 * Every level change is awaited because the list is refilled asynchronously, and names compares
 * the rows by name and order.
 */
package com.dorvolia.haiqixin.contact;

import static com.dorvolia.haiqixin.contact.ContactTestSupport.await;
import static com.dorvolia.haiqixin.contact.ContactTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.dorvolia.haiqixin.contact.response.OrgInfo;
import com.dorvolia.haiqixin.fragment.ContactFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class OrganizationActivityTest {

    private StandIn server;

    @Before
    public void setUp() {
        server = StandIn.start();
        SPUtils.getInstance().clear();
        ContactTestSupport.signIn("13800000001", "alice123");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void treeDrillsDownAndBackUpAndAColleagueOpensAChat() {
        OrganizationActivity org = Robolectric.buildActivity(OrganizationActivity.class).setup().get();
        // The list starts at the single top department.
        await("top level", () -> names(org).equals(Arrays.asList("Head Office")));

        row(org.binding.recyclerView, 0).performClick();
        await("Head Office", () -> names(org).equals(Arrays.asList("Deck", "Engine", "Alice Chen")));
        row(org.binding.recyclerView, 0).performClick();
        await("Deck", () -> names(org).equals(Arrays.asList("Bob Li")));
        assertEquals("Deck", org.binding.titleView.getText().toString());

        // Row 0 at this level is a person, so the click starts a chat instead of loading a level.
        row(org.binding.recyclerView, 0).performClick();
        Intent chat = shadowOf(org).getNextStartedActivity();
        assertEquals("com.dorvolia.haiqixin.ui.MessageActivity", chat.getComponent().getClassName());
        assertEquals("u2", chat.getStringExtra("room_id"));
        assertEquals("2", chat.getStringExtra("chat_type"));

        org.onBackPressed();
        await("back to Head Office", () -> names(org).equals(Arrays.asList("Deck", "Engine", "Alice Chen")));
        org.onBackPressed();
        await("back to the top", () -> names(org).equals(Arrays.asList("Head Office")));
        // At the top level back no longer changes the list; it finishes the screen.
        org.onBackPressed();
        assertTrue(org.isFinishing());
    }

    @Test
    public void theOrganisationLineOpensTheUsersDepartmentAndTheBreadcrumbLeadsBackUp() {
        // Signs in as a second account over the one from setUp; the fragment then shows that
        // user's department.
        ContactTestSupport.signIn("13800000002", "bob12345");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ContactFragment tab = new ContactFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // currentOrg stays null until the user's department has arrived, so it marks the fragment
        // as loaded.
        await("Bob's department", () -> tab.currentOrg != null);
        assertEquals("Deck", tab.binding.subtitleText.getText().toString());

        tab.binding.bottomLayout.performClick();
        // The intent the organisation line started is passed on, so the screen opens at the user's
        // department, not the top.
        OrganizationActivity org = Robolectric.buildActivity(OrganizationActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        await("Deck", () -> names(org).equals(Arrays.asList("Bob Li")));
        assertEquals("Deck", org.binding.titleView.getText().toString());
        List<String> crumbs = new ArrayList<>();
        for (OrgInfo info : org.indicatorView.mIndicators) {
            crumbs.add(info.getName());
        }
        // Top first: the root entry, the user's own entry, then the department path down to the
        // current level.
        assertEquals(Arrays.asList("All", "Bob Li", "Head Office", "Deck"), crumbs);

        // Entries and dividers alternate in the breadcrumb: child 4 is Head Office, child 2 the top.
        org.indicatorView.getChildAt(4).performClick();
        await("Head Office", () -> names(org).equals(Arrays.asList("Deck", "Engine", "Alice Chen")));
        org.indicatorView.getChildAt(2).performClick();
        await("the top", () -> names(org).equals(Arrays.asList("Head Office")));
    }

    /**
     * Builds the names in adapter order, so equals checks both the members and their order.
     */
    private static List<String> names(OrganizationActivity org) {
        List<String> names = new ArrayList<>();
        for (OrgInfo info : org.adapter.items) {
            names.add(info.getName());
        }
        return names;
    }
}
