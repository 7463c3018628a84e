/*
 * Opens PhoneActivity as the first account, waits for the contact list the server returns, and
 * taps the first row to check the person page it starts for a result. setUp clears stored
 * preferences before signing in, and names reads the friend names in adapter order, so the list
 * check also checks their order.
 */
package com.dorvolia.haiqixin.contact;

import static com.dorvolia.haiqixin.contact.ContactTestSupport.await;
import static com.dorvolia.haiqixin.contact.ContactTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.blankj.utilcode.util.SPUtils;
import com.dorvolia.haiqixin.contact.response.PhoneContactInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class PhoneActivityTest {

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
    public void listsContactsAndATapOpensThePersonsPage() {
        PhoneActivity phone = Robolectric.buildActivity(PhoneActivity.class).setup().get();
        await("contacts listed", () -> names(phone).equals(Arrays.asList("Bob Li", "Carol Wang", "Dan Port Agent")));

        row(phone.binding.recyclerView, 0).performClick();
        ShadowActivity.IntentForResult page = shadowOf(phone).getNextStartedActivityForResult();
        assertEquals(4369, page.requestCode);
        // Only the end of the address is checked, since the server's host and port sit in front of
        // it.
        assertTrue(page.intent.getStringExtra("extra_key").endsWith("/person?userId=u2"));
        // The tapped contact's user id is kept as the screen's keyword.
        assertEquals("u2", phone.keyword);
    }

    private static List<String> names(PhoneActivity phone) {
        List<String> names = new ArrayList<>();
        for (PhoneContactInfo info : phone.adapter.items) {
            names.add(info.getFriendName());
        }
        return names;
    }
}
