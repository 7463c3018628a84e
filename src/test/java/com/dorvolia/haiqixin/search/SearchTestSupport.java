/*
 * Helpers the search tests share: signing in through the app's LoginController, making a group
 * through CreateGroupController, writing received messages into the local store, polling a
 * condition and tapping a list row. The controllers answer through callbacks, so signIn and
 * createGroupWith keep the result in a one-element array the callback writes and then await it. An
 * error from either controller throws an AssertionError. await idles the main looper before each
 * check, which lets work posted there run.
 */
package com.dorvolia.haiqixin.search;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.dorvolia.haiqixin.dao.entitiy.MessageInfo;
import com.dorvolia.haiqixin.login.controller.LoginController;
import com.dorvolia.haiqixin.login.request.LoginRequest;
import com.dorvolia.haiqixin.login.response.LoginResponse;
import com.dorvolia.haiqixin.notice.controller.CreateGroupController;
import com.dorvolia.haiqixin.notice.request.CreateGroupRequest;
import com.dorvolia.haiqixin.notice.response.CreateGroupResponses;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import unnamed.AccountManager;
import unnamed.DaoManager;

/** Sign-in, data for the search screens (a group, stored messages), waiting and row taps. */
public final class SearchTestSupport {

    private SearchTestSupport() {
    }

    /** Signs in as the app does: the login answer is stored under "LOGIN_INFO_KEY". */
    public static void signIn(String phone, String password) {
        LoginRequest request = new LoginRequest();
        request.setAccount(phone);
        request.setPassword(password);
        // A final one-element array lets the anonymous callback set the flag await reads.
        final boolean[] done = new boolean[1];
        new LoginController(RuntimeEnvironment.getApplication(), new LoginController.LoginCallback() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onLoginSuccess(LoginResponse response) {
                // The answer is saved as JSON under the key the app reads for its login.
                SPUtils.getInstance().put("LOGIN_INFO_KEY", new Gson().toJson(response));
                done[0] = true;
            }

            @Override
            public void onError(Throwable e) {
                // Fails the test with the controller's error instead of letting await run to its
                // timeout.
                throw new AssertionError(e);
            }
        }).login(request);
        await("sign in as " + phone, () -> done[0]);
    }

    /** A group of the signed-in user and one colleague; the server names it after its members. */
    public static CreateGroupResponses createGroupWith(String userId) {
        CreateGroupRequest request = new CreateGroupRequest();
        // One colleague and no departments.
        request.userIdList = Collections.singletonList(userId);
        request.deptIdList = new ArrayList<>();
        final CreateGroupResponses[] group = new CreateGroupResponses[1];
        new CreateGroupController(RuntimeEnvironment.getApplication(), new CreateGroupController.Listener() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(CreateGroupResponses response) {
                group[0] = response;
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }
        }).createGroup(request);
        // Only a successful answer fills the array; the wait ends when it is set.
        await("group created", () -> group[0] != null);
        return group[0];
    }

    /** A text message received from a person, stored in the local store as the push client does. */
    public static MessageInfo storeMessage(String from, String content) {
        MessageInfo message = new MessageInfo();
        // nanoTime gives each call its own id.
        message.setMsgId("m-" + System.nanoTime());
        message.setUserId(AccountManager.getInstance().getUserId());
        message.setHkSend(from);
        message.setHkReceiver(AccountManager.getInstance().getUserId());
        // A one-to-one room is named by the other person's id, and the chat type is 2.
        message.setRoomId(from);
        message.setChatType(2);
        message.setAction("0");
        message.setContent(content);
        message.setTime(System.currentTimeMillis());
        DaoManager.getInstance().getMessageDao().saveMessage(message);
        return message;
    }

    public static void await(String what, BooleanSupplier condition) {
        // A 20 s deadline; each round idles the looper, checks, then sleeps 10 ms, so a condition
        // that already holds returns without sleeping.
        long deadline = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("timed out waiting for: " + what);
    }

    /** Taps the row at a position, after a layout pass of the list. */
    public static void tapRow(RecyclerView list, int position) {
        // Measures and lays out at a fixed 1080 by 1920 so the RecyclerView creates holders for
        // the rows that fit; only those positions have a holder to find and tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
