/*
 * Resets a forgotten password with an SMS code through FindPasswordActivity and
 * ResetPasswordActivity, then proves the change by logging in through LoginActivity with the old
 * and the new password. No user is signed in here. A StandIn server is started for each test, and
 * every activity built through launch() is recorded so tearDown can destroy it.
 */
package com.dorvolia.haiqixin.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.dorvolia.haiqixin.SignedIn.nextStarted;
import static com.dorvolia.haiqixin.SignedIn.toastText;
import static com.dorvolia.haiqixin.SignedIn.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class FindPasswordActivityTest {

    private static final String PHONE = "13800000002";

    private StandIn server;
    /**
     * Holds every controller launch() built, in start order, for tearDown.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        SignedIn.pointRouterAtThisApp();
        server = StandIn.start();
        SPUtils.getInstance().clear();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) {
            // Activities already destroyed are skipped.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        server.stop();
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        FindPasswordActivity find = launch(FindPasswordActivity.class,
                new Intent().putExtra("extra_key", PHONE));
        find.binding.getCodeButton.performClick();
        waitFor(() -> server.smsCodeSentTo(PHONE) != null && !find.binding.getCodeButton.isClickable());
        String code = server.smsCodeSentTo(PHONE);

        ShadowToast.reset();
        // Picks a code that cannot equal the one sent: "111111" when the real one is "000000",
        // otherwise "000000".
        find.binding.codeEdit.setText(code.equals("000000") ? "111111" : "000000");
        // The click handler is called directly with a null view, so it must not rely on its view
        // argument.
        find.onResetButtonClicked(null);
        assertEquals("wrong code", toastText());
        // A wrong code starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        find.binding.codeEdit.setText(code);
        find.onResetButtonClicked(null);
        Intent next = nextStarted();
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());

        // The intent from the find screen carries the phone into the reset screen, which shows it.
        ResetPasswordActivity reset = launch(ResetPasswordActivity.class, next);
        assertEquals(PHONE, reset.binding.phoneText.getText().toString());
        reset.binding.pwdEdit.setText("newpass99");
        reset.onSetButtonClicked(null);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(reset.isFinishing());

        // The old password must now be refused and the new one accepted, both against the same
        // server.
        assertFalse(logIn("bob12345"));
        assertTrue(logIn("newpass99"));
    }

    @Test
    public void invalidPhoneShowsTheAppsMessage() {
        // "12345" is not accepted as a phone, so the app's own message is shown and the server
        // records no code for it.
        FindPasswordActivity find = launch(FindPasswordActivity.class, new Intent().putExtra("extra_key", "12345"));
        find.binding.getCodeButton.performClick();
        assertEquals(find.getString(R.string.tips_user_name_check), toastText());
        assertNull(server.smsCodeSentTo("12345"));
    }

    /** Signs in through the login screen; true when a session was stored. */
    private boolean logIn(String password) {
        // Cleared so a toast from an earlier step cannot end the wait below.
        ShadowToast.reset();
        LoginActivity login = launch(LoginActivity.class, null);
        login.binding.agreeCheckBox.setChecked(true);
        login.binding.phoneEdit.setText(PHONE);
        login.binding.pwdEdit.setText(password);
        // ClickGuard drops a tap that follows the last one by less than its interval, as a person's would
        try {
            Thread.sleep(unnamed.ClickGuard.MIN_INTERVAL);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // blankj keeps the last toast it showed; a new one must not be taken for it
        com.blankj.utilcode.util.ToastUtils.cancel();
        login.binding.loginButton.performClick();
        // Ends on either a toast, taken as a refusal, or a stored session, taken as success.
        waitFor(() -> ShadowToast.getLatestToast() != null
                || !TextUtils.isEmpty(SPUtils.getInstance().getString("LOGIN_INFO_KEY")));
        // A toast alone leaves the stored login empty, which gives false.
        return !TextUtils.isEmpty(SPUtils.getInstance().getString("LOGIN_INFO_KEY"));
    }

    /**
     * Builds, starts and resumes the activity, records its controller for tearDown and returns the
     * instance.
     */
    private <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }
}
