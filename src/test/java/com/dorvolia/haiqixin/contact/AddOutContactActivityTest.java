/*
 * Searches a phone number that finds no user and checks that the screen falls back to its
 * no-result panel, whose SMS button hands the typed number to SearchSmsActivity. setUp clears
 * shared preferences before signing in, so no login stored by an earlier test is left, and
 * tearDown stops the server.
 */
package com.dorvolia.haiqixin.contact;

import static com.dorvolia.haiqixin.contact.ContactTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.dorvolia.haiqixin.sms.SearchSmsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class AddOutContactActivityTest {

    private StandIn server;

    @Before
    public void setUp() {
        server = StandIn.start();
        SPUtils.getInstance().clear();
        ContactTestSupport.signIn("13800000002", "bob12345");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void unknownPhoneShowsTheNoResultPanel() {
        AddOutContactActivity add = Robolectric.buildActivity(AddOutContactActivity.class).setup().get();
        add.binding.searchLayout.editText.setText("13712345678");
        add.binding.searchItem.performClick();
        // The search answer arrives asynchronously, so the panel is awaited while the main looper
        // is pumped.
        await("no result", () -> add.binding.noResultLayout.getRoot().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, add.binding.resultList.getVisibility());
        // Both the hidden list and an empty adapter are checked, so a panel shown over old results
        // would still fail.
        assertEquals(0, add.adapter.getItemCount());

        assertEquals("Invite by SMS", add.binding.noResultLayout.sendSmsButton.getText().toString());
        add.binding.noResultLayout.sendSmsButton.performClick();
        Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchSmsActivity.class.getName(), sms.getComponent().getClassName());
        assertEquals("13712345678", sms.getStringExtra("extra_group"));
    }
}
