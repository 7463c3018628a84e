/*
 * Checks that typing a name into the organization contact search fills the result list with the
 * one matching colleague. A StandIn server is started before each test and stopped after it.
 */
package com.dorvolia.haiqixin.contact;

import static com.dorvolia.haiqixin.contact.ContactTestSupport.await;

import com.blankj.utilcode.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class SearchOrgContactActivityTest {

    private StandIn server;

    @Before
    public void setUp() {
        server = StandIn.start();
        // Stored preferences are wiped so no earlier sign-in leaks in before this test signs in as
        // Alice.
        SPUtils.getInstance().clear();
        ContactTestSupport.signIn("13800000001", "alice123");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void searchByNameFindsTheColleague() {
        SearchOrgContactActivity search = Robolectric.buildActivity(SearchOrgContactActivity.class).setup().get();
        search.binding.searchLayout.editText.setText("Carol");
        // Polls until the adapter holds exactly one item named "Carol Wang"; a second match or
        // none fails the wait.
        await("Carol found", () -> search.adapter.items.size() == 1
                && "Carol Wang".equals(search.adapter.items.get(0).getName()));
    }
}
