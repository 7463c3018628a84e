/*
 * Covers the app's start path under Robolectric with a StandIn server. It checks the privacy
 * dialog on a fresh install, login through to the four main tabs, declining, a forced upgrade
 * dialog, a server that is down at start, and a stored session that skips straight to main.
 * Activities are built through launch, which records each controller so tearDown can destroy
 * whatever is still alive before the server stops. nextStarted and the retry loop pump the main
 * looper and sleep in 20 ms steps until the expected change shows or 15 seconds pass.
 */
package com.dorvolia.haiqixin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.base.UpgradeDialog;
import com.dorvolia.haiqixin.login.LoginActivity;
import com.dorvolia.haiqixin.main.response.UpgradeResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private StandIn server;
    /**
     * Every controller built by launch is kept here so tearDown can close the activities a test
     * leaves open.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        server = StandIn.start();
        SPUtils.getInstance().clear();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) {
            // Activities already destroyed are skipped; only live ones are walked through pause,
            // stop and destroy, in that order.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        // The server is stopped last, after the activities that might still be using it are gone.
        server.stop();
    }

    @Test
    public void freshInstallAgreeAndLoginReachesMainWithFourTabs() {
        SplashActivity splash = launch(SplashActivity.class, null);
        // With preferences cleared in setUp, KEY_PRIVACY is unset, so the privacy dialog must
        // already be showing right after launch.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.agree_button).performClick();

        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Robolectric only records the started intent, so it is replayed into a real LoginActivity
        // to continue the flow.
        LoginActivity login = launch(LoginActivity.class, next);
        ((EditText) login.binding.phoneEdit).setText("13800000001");
        ((EditText) login.binding.pwdEdit).setText("alice123");
        login.binding.loginButton.performClick();
        // The privacy box is not ticked yet: its dialog comes first, and agreeing sends the login.
        ShadowDialog.getLatestDialog().findViewById(R.id.agree_button).performClick();

        // Login goes through the StandIn server, so nextStarted waits until MainActivity is
        // started.
        next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = launch(MainActivity.class, next);
        // Tab ids in tab order; the loop selects them from my_id back to msg_id, idling the main
        // looper after each so the fragment transaction runs before currentTabId and the tagged
        // fragment's view are checked.
        String[] tabs = {"msg_id", "contact_id", "work_id", "my_id"};
        for (int i = tabs.length - 1; i >= 0; i--) {
            main.selectTab(i);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tabs[i], main.currentTabId);
            assertNotNull(main.getSupportFragmentManager().findFragmentByTag(tabs[i]).getView());
        }
    }

    @Test
    public void declineClosesTheApp() {
        SplashActivity splash = launch(SplashActivity.class, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button).performClick();
        assertTrue(splash.isFinishing());
        // Reading with a default of "0" lets the test pass whether declining wrote "0" or wrote
        // nothing.
        assertEquals("0", SPUtils.getInstance().getString("KEY_PRIVACY", "0"));
    }

    @Test
    public void forcedUpgradeHidesCancel() {
        SplashActivity splash = launch(SplashActivity.class, null);
        UpgradeResponse upgrade = new UpgradeResponse();
        upgrade.setLastVersion("2.0.0");
        upgrade.setUpdateComment("Required update");
        // Update type "0" is the case this test treats as forced: cancel hidden, confirm shown,
        // back ignored.
        upgrade.setUpdateType("0");
        upgrade.setApkUrl("http://127.0.0.1:8100/files/app-2.0.0.apk");
        splash.showUpgradeDialog(upgrade);
        // showUpgradeDialog adds a dialog fragment tagged "Upgrade"; idling the main looper lets
        // that transaction commit so findFragmentByTag can see it.
        shadowOf(Looper.getMainLooper()).idle();
        UpgradeDialog dialog = (UpgradeDialog) splash.getSupportFragmentManager().findFragmentByTag("Upgrade");
        assertEquals("Required update", dialog.contentView.getText().toString());
        assertEquals(View.GONE, dialog.cancelButton.getVisibility());
        assertEquals(View.VISIBLE, dialog.confirmButton.getVisibility());
        // Sending back to the dialog, idling, and finding it still showing proves the forced
        // dialog cannot be dismissed with back.
        dialog.getDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void serviceDownShowsRetryWhichLeadsToLoginOnceItIsBack() {
        // Stopping the server before launch makes the start-up request fail, and privacy is
        // pre-accepted so no dialog covers the screen.
        server.stop();
        SPUtils.getInstance().put("KEY_PRIVACY", "1");
        SplashActivity splash = launch(SplashActivity.class, null);
        TextView retry = splash.binding.noNetBinding.retryButton;
        // Polls for up to 15 seconds for the no-network layout; if it never appears the loop just
        // ends and the assertions below fail.
        long deadline = System.currentTimeMillis() + 15_000;
        while (splash.binding.noNetBinding.noNetLayout.getVisibility() != View.VISIBLE && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        // One more idle gives the layout pass a chance to run, so the retry button has a non-zero
        // width when checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Retry", retry.getText().toString());
        assertTrue(retry.isShown() && retry.getWidth() > 0);

        // A new server is started before the tap; with no stored login, the retried start ends at
        // LoginActivity.
        server = StandIn.start();
        retry.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void secondStartGoesStraightToMain() {
        SPUtils.getInstance().put("KEY_PRIVACY", "1");
        // A stored login with a token and user info, together with accepted privacy, is enough for
        // the splash screen to go straight to main.
        SPUtils.getInstance().put("LOGIN_INFO_KEY", "{\"access_token\":\"t\",\"myInfo\":{\"userId\":\"u1\",\"userName\":\"Alice Chen\"}}");
        launch(SplashActivity.class, null);
        // getLatestDialog is null when no dialog was ever shown, hence the null check before
        // isShowing.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private <T extends android.app.Activity> T launch(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume and makes it visible, so its
        // views are laid out and clickable.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /**
     * Runs the main looper until the app starts another activity (the HTTP answers arrive on
     * other threads).
     */
    private static Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns, so successive calls see successive
        // starts; the 15 second limit turns a start that never comes into an AssertionError.
        long deadline = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            sleep();
        }
        throw new AssertionError("no activity was started");
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Thread.sleep clears the interrupt flag when it throws, so the flag is set again here
            // rather than lost.
            Thread.currentThread().interrupt();
        }
    }
}
