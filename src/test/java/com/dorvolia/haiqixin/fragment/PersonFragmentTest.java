/*
 * Opens the "me" tab of MainActivity as the user SignedIn provides, waits for the profile to be
 * fetched again, checks the profile fields on screen and checks that the settings row starts
 * SettingActivity.
 */
package com.dorvolia.haiqixin.fragment;

import static org.junit.Assert.assertEquals;

import com.dorvolia.haiqixin.SignedIn;
import com.dorvolia.haiqixin.ui.MainActivity;
import com.dorvolia.haiqixin.ui.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonFragmentTest extends SignedIn {

    @Test
    public void meTabShowsTheSignedInUserAndOpensSettings() {
        MainActivity main = launch(MainActivity.class, null);
        main.selectTab(3);
        // The fragment tagged "my_id" appears only after the tab switch is processed, so it is
        // awaited before the lookup.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("my_id") != null);
        PersonFragment me = (PersonFragment) main.getSupportFragmentManager().findFragmentByTag("my_id");
        // The profile is fetched again on resume; the answer is written into the stored login.
        waitFor(() -> me.presenter.personInfo.getValue() != null);

        assertEquals("Alice Chen", me.binding.userInfoLayout.userName.getText().toString());
        assertEquals("MV Aurora", me.binding.userInfoLayout.shipName.getText().toString());
        assertEquals("Dorvolia Shipping", me.binding.userInfoLayout.tenantName.getText().toString());
        // The port is shown through a formatted string resource, so the expected text is built the
        // same way from "Shanghai".
        assertEquals(me.getString(com.dorvolia.haiqixin.R.string.string_user_port_name, "Shanghai"),
                me.binding.userInfoLayout.portName.getText().toString());

        me.binding.settingsLayout.performClick();
        assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
