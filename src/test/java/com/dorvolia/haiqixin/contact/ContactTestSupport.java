/*
 * Helpers shared by the contact screen tests: signIn runs the app's LoginController and stores its
 * answer as the app does, await pumps the main looper until a condition holds or ten seconds pass,
 * and row lays a list out at a fixed size so a row can be clicked. signIn blocks on await, so
 * callers are signed in by their next line, and each call overwrites the login stored under the
 * same key.
 */
package com.dorvolia.haiqixin.contact;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.dorvolia.haiqixin.login.controller.LoginController;
import com.dorvolia.haiqixin.login.request.LoginRequest;
import com.dorvolia.haiqixin.login.response.LoginResponse;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Sign-in, waiting on the main looper and tapping list rows, for the contact screen tests. */
final class ContactTestSupport {

    private ContactTestSupport() {
    }

    /** Signs in as the app does: the login answer is stored under "LOGIN_INFO_KEY". */
    static void signIn(String phone, String password) {
        LoginRequest request = new LoginRequest();
        request.setAccount(phone);
        request.setPassword(password);
        // An array so the anonymous callback can set a flag that the lambda below reads.
        final boolean[] done = new boolean[1];
        new LoginController(RuntimeEnvironment.getApplication(), new LoginController.LoginCallback() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onLoginSuccess(LoginResponse response) {
                SPUtils.getInstance().put("LOGIN_INFO_KEY", new Gson().toJson(response));
                done[0] = true;
            }

            @Override
            public void onError(Throwable e) {
                // A failed sign-in throws instead of setting done[0], so it can never count as
                // success.
                throw new AssertionError(e);
            }
        }).login(request);
        await("sign in as " + phone, () -> done[0]);
    }

    /**
     * Idles before each check, so work already queued runs first; the 10 ms sleep between passes
     * gives background network threads time to answer. An interrupt restores the flag and the loop
     * goes on until the deadline.
     */
    static void await(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("timed out waiting for: " + what);
    }

    /** The row view at a position, after a layout pass of the list. */
    static View row(RecyclerView list, int position) {
        // An exact 1080 by 1920 px layout gives the list a size without a window; only positions
        // whose rows fit in that height get a view holder, otherwise
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
