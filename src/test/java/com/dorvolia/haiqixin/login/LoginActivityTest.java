/*
 * Taps the login button of LoginActivity with a wrong password and with an empty phone, and reads
 * the toast each case shows. Each test gets a fresh StandIn server, cleared preferences and an
 * activity with the agreement box ticked. waitForToast idles the main looper until a toast appears
 * and takes its text directly or from its view.
 */
package com.dorvolia.haiqixin.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private StandIn server;
    private ActivityController<LoginActivity> controller;
    private LoginActivity login;

    @Before
    public void setUp() throws InterruptedException {
        // Both tests tap login: a person's taps come past ClickGuard's interval, not within it
        Thread.sleep(unnamed.ClickGuard.MIN_INTERVAL);
        server = StandIn.start();
        // Cleared so no stored login from an earlier test changes what the screen does.
        SPUtils.getInstance().clear();
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        login = controller.get();
        login.binding.agreeCheckBox.setChecked(true);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
        // blankj keeps the last toast across the Robolectric applications of one JVM
        com.blankj.utilcode.util.ToastUtils.cancel();
    }

    @Test
    public void wrongPasswordShowsTheServersRefusal() {
        login.binding.phoneEdit.setText("13800000001");
        login.binding.pwdEdit.setText("wrong-password");
        login.binding.loginButton.performClick();
        // The toast carries the server's refusal text, and no next screen is started.
        assertEquals("wrong account or password", waitForToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void emptyPhoneShowsTheAppsToast() {
        login.binding.pwdEdit.setText("alice123");
        // No phone is entered, so the app's own prompt is expected instead of a server answer.
        login.binding.loginButton.performClick();
        assertEquals(login.getString(com.dorvolia.haiqixin.R.string.tips_user_name_input), waitForToast());
    }

    /**
     * Polls every 20 ms for up to 15 seconds, idling the main looper each pass; an interrupt
     * restores the interrupted flag and polling goes on until the deadline, then fails with "no
     * toast".
     */
    private static String waitForToast() {
        long deadline = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Toast toast = ShadowToast.getLatestToast();
            if (toast != null) {
                String text = ShadowToast.getTextOfLatestToast();
                // When ShadowToast reports no text, the first TextView found in the toast's view
                // is used.
                return text != null ? text : textIn(toast.getView());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("no toast");
    }

    /**
     * Depth-first search returning the first TextView's text, visible or not; null when the view
     * is null or contains no TextView.
     */
    private static String textIn(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = textIn(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
