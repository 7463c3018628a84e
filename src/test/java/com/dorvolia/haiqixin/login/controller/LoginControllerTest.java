/*
 * Calls LoginController directly, outside any screen, with a good and a wrong password against a
 * StandIn server, and records what its callback receives. A plain Application is configured, so
 * the utility library is initialized by hand before any request.
 */
package com.dorvolia.haiqixin.login.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.dorvolia.haiqixin.login.request.LoginRequest;
import com.dorvolia.haiqixin.login.response.LoginResponse;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginControllerTest {

    private StandIn server;

    @Before
    public void setUp() {
        // As HkApplication does at start.
        Utils.init(RuntimeEnvironment.getApplication());
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void goodPasswordGivesTheUserAndWrongPasswordIsRefused() {
        Callback good = login("13800000001", "alice123");
        assertEquals("u1", good.response.getMyInfo().getUserId());
        assertEquals("Alice Chen", good.response.getMyInfo().getUserName());

        Callback wrong = login("13800000001", "not-her-password");
        // A wrong password goes to onError with a null throwable and no response.
        assertTrue(wrong.errorCalled);
        assertNull(wrong.error);
        assertNull(wrong.response);
    }

    /**
     * Builds the request, starts the login and spins the main looper for up to 10 seconds until a
     * success or error callback arrives; a callback that never comes fails at the assertion
     * instead of returning.
     */
    private static Callback login(String account, String password) {
        LoginRequest request = new LoginRequest();
        request.setAccount(account);
        request.setPassword(password);
        Callback callback = new Callback();
        new LoginController(RuntimeEnvironment.getApplication(), callback).login(request);
        long deadline = System.currentTimeMillis() + 10_000;
        while (!callback.done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(callback.done);
        return callback;
    }

    /**
     * Either callback ends the wait through done; onError also records that it ran, because its
     * throwable may be null.
     */
    static class Callback implements LoginController.LoginCallback {
        boolean done;
        boolean errorCalled;
        Throwable error;
        LoginResponse response;

        @Override
        public void onRequestStart() {
        }

        @Override
        public void onLoginSuccess(LoginResponse response) {
            this.response = response;
            done = true;
        }

        @Override
        public void onError(Throwable e) {
            errorCalled = true;
            error = e;
            done = true;
        }
    }
}
