/*
 * Checks the logout confirmation on the settings screen for a signed-in user. Confirming clears
 * the stored login and sends the user to LoginActivity; cancelling leaves the session and screen
 * in place. launch and nextStarted are inherited from SignedIn, and the confirmed case starts
 * SplashActivity again to show that a fresh start also lands on login.
 */
package com.dorvolia.haiqixin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.SignedIn;
import com.dorvolia.haiqixin.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends SignedIn {

    @Test
    public void confirmedLogoutReturnsToLoginAndANewStartGoesThere() {
        // Privacy is marked as accepted so the later splash start goes on toward login instead of
        // stopping at the privacy dialog.
        SPUtils.getInstance().put("KEY_PRIVACY", "1");
        SettingActivity settings = launch(SettingActivity.class, null);
        // Tapping the title text brings up the confirmation dialog, which is then the latest
        // dialog Robolectric has recorded.
        settings.binding.titleText.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();

        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        // An empty LOGIN_INFO_KEY is what the splash start below depends on to choose login over
        // main.
        assertTrue(TextUtils.isEmpty(SPUtils.getInstance().getString("LOGIN_INFO_KEY")));

        launch(SplashActivity.class, null);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void cancelledLogoutKeepsTheSession() {
        SettingActivity settings = launch(SettingActivity.class, null);
        settings.binding.titleText.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cancel_button).performClick();

        assertFalse(dialog.isShowing());
        assertFalse(settings.isFinishing());
        assertFalse(TextUtils.isEmpty(SPUtils.getInstance().getString("LOGIN_INFO_KEY")));
        // No start at all, read from the application's shadow, shows that cancelling neither logs
        // out nor opens another screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
