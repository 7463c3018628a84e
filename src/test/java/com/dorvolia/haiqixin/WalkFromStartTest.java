/*
 * Drives one walk through the app with real touches: touch checks a view with onScreen, then sends
 * a down and an up event at its centre through the root view, and each new screen is built by open
 * from the intent the last touch started, read with nextStarted. Screens opened earlier stay
 * alive, so later steps touch MainActivity's tabs and buttons again without reopening it. waitFor
 * covers the replies that reach the lists later, and the server started at the top is stopped in
 * finally even when an assertion fails.
 */
package com.dorvolia.haiqixin;

import static com.dorvolia.haiqixin.SignedIn.nextStarted;
import static com.dorvolia.haiqixin.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.contact.OutContactActivity;
import com.dorvolia.haiqixin.login.LoginActivity;
import com.dorvolia.haiqixin.notice.ui.group.GroupSettingActivity;
import com.dorvolia.haiqixin.notice.ui.group.LaunchGroupActivity;
import com.dorvolia.haiqixin.sms.SearchSmsActivity;
import com.dorvolia.haiqixin.sms.SendSMSActivity;
import com.dorvolia.haiqixin.ui.MainActivity;
import com.dorvolia.haiqixin.ui.MessageActivity;
import com.dorvolia.haiqixin.ui.SearchActivity;
import com.dorvolia.haiqixin.ui.SettingActivity;
import com.dorvolia.haiqixin.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.StandIn;
import unnamed.ClickGuard;
import unnamed.DaoManager;

/**
 * A person's way in on a phone of 360 by 740 dp: from the launcher screen through sign-in, the
 * four tabs and the screens they open, each step a touch at the middle of the control. A control
 * that is 0 px, off the screen or under another view fails the walk.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi", shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class WalkFromStartTest {

    @Test
    public void eachControlOnTheWayInIsOnScreenAndTakesTheTouch() {
        SignedIn.pointRouterAtThisApp();
        // Started before any screen, so the splash and sign-in already have a server to reach.
        StandIn server = StandIn.start();
        try {
            // setup takes the splash to the resumed, visible state, so the privacy dialog it shows
            // is already the latest dialog.
            Robolectric.buildActivity(SplashActivity.class).setup();
            Dialog privacy = ShadowDialog.getLatestDialog();
            touch(privacy.findViewById(R.id.agree_button));
            LoginActivity login = open(nextStarted());
            login.binding.phoneEdit.setText("13800000001");
            login.binding.pwdEdit.setText("alice123");
            touch(login.binding.agreeCheckBox);
            // Proves the touch reached the box itself rather than a view lying over it.
            assertTrue(login.binding.agreeCheckBox.isChecked());
            touch(login.binding.loginButton);
            MainActivity main = open(nextStarted());

            // Tabs 1, 2 and 3 each get a touch and a check that the tab host moved; ending on 0
            // starts the steps below from the first tab.
            for (int tab : new int[]{1, 2, 3, 0}) {
                touch(main.tabWidget.getChildTabViewAt(tab));
                assertEquals(tab, main.mainBinding.tabHost.getCurrentTab());
            }
            touch(main.findViewById(R.id.search_layout));
            SearchActivity search = open(nextStarted());
            onScreen(search.findViewById(R.id.editText));

            touch(main.findViewById(R.id.clear_button));
            touch(ShadowDialog.getLatestDialog().findViewById(R.id.start_group_chat));
            LaunchGroupActivity launchGroup = open(nextStarted());
            onScreen(launchGroup.findViewById(R.id.right_text));

            touch(main.findViewById(R.id.clear_button));
            touch(ShadowDialog.getLatestDialog().findViewById(R.id.group_item_start_call));
            SearchSmsActivity searchSms = open(nextStarted());
            searchSms.binding.searchLayout.editText.setText("13900001111");
            RecyclerView numbers = searchSms.binding.recyclerView;
            // The number's result row appears only after an asynchronous fill, so it is awaited
            // before the touch.
            waitFor(() -> numbers.getChildCount() > 0);
            touch(numbers.getChildAt(0));
            // Waits until the touch has stored a room whose id is S followed by the typed number,
            // before the clock is moved on.
            waitFor(() -> !DaoManager.getInstance().getRoomDao().findByRoomId("S13900001111").isEmpty());
            // The conversations screen opens the SMS chat half a second after the number is added.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            SendSMSActivity sms = open(nextStarted());
            onScreen(sms.binding.smsTip.closeButton);
            sms.binding.inputLayout.editText.setText("Berth at noon");
            touch(sms.binding.sendButton);
            waitFor(() -> sms.binding.recyclerView.getChildCount() > 0);

            touch(main.tabWidget.getChildTabViewAt(1));
            touch(main.findViewById(R.id.second_view));
            OutContactActivity outContacts = open(nextStarted());
            RecyclerView contacts = outContacts.findViewById(R.id.recycler_view);
            waitFor(() -> contacts.getChildCount() > 0);
            touch(contacts.getChildAt(0));
            MessageActivity chat = open(nextStarted());
            // Long enough to wrap: the checks below need bubble, text and avatar inside a window
            // 720 px wide, which is 360 dp at the xhdpi factor of 2.
            chat.activityBinding.chatInput.binding.inputView.editText.setText(
                    "A long line about the cargo, the berth, the pilot and the time the ship sails, to see it wrap.");
            touch(chat.activityBinding.chatInput.binding.sendButton);
            RecyclerView rows = chat.findViewById(R.id.recycler_view);
            // Waits for the sent state, not just a row, so the parts checked next are the ones
            // shown after the send.
            waitFor(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.success_layout).isShown());
            for (int part : new int[]{R.id.success_layout, R.id.content, R.id.head_image}) {
                onScreen(rows.getChildAt(0).findViewById(part));
            }
            touch(chat.findViewById(R.id.right_menu));
            // Only the started intent is checked; the settings screen is not built.
            assertEquals(GroupSettingActivity.class.getName(), nextStarted().getComponent().getClassName());

            touch(main.tabWidget.getChildTabViewAt(3));
            touch(main.findViewById(R.id.settings_btn));
            SettingActivity settings = open(nextStarted());
            touch(settings.binding.titleText);
            Dialog logout = ShadowDialog.getLatestDialog();
            touch(logout.findViewById(R.id.cancel_button));
            assertFalse(logout.isShowing());
        } finally {
            server.stop();
        }
    }

    // Builds and sets up the class named in the intent, passing the intent on so its extras reach
    // the screen. T is fixed by the caller's variable, so a different screen fails with
    // ClassCastException there; a missing class fails the test as an AssertionError.
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) {
        try {
            return (T) Robolectric.buildActivity(
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Fails when the view is hidden, 0 px, or not wholly inside its window. */
    private static void onScreen(View view) {
        // Idles first so pending layout is applied before sizes and positions are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Uses the parent's id when the view has none (View.NO_ID is -1); one of the two needs a
        // resource id or the lookup throws.
        String name = view.getResources().getResourceEntryName(view.getId() > 0 ? view.getId() : ((View) view.getParent()).getId());
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " is " + view.getWidth() + "x" + view.getHeight() + " px", view.getWidth() > 0 && view.getHeight() > 0);
        View window = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Rect bounds = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        // Example: in a 720 by 1480 px window, a view at (600, 1400) sized 200 by 60 ends at x 800
        // and fails.
        assertTrue(name + " at " + bounds + " is off the screen",
                new Rect(0, 0, window.getWidth(), window.getHeight()).contains(bounds));
    }

    /**
     * Touches the middle of the view through its window, as a finger does, so a view lying over it
     * takes the touch instead. A person waits longer between taps than the app's double-tap guard.
     */
    private static void touch(View view) {
        onScreen(view);
        // Without this reset, touches sent milliseconds apart would fall inside the guard and be
        // dropped.
        ClickGuard.lastClickTime = 0;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // A view at (40, 100) sized 200 by 80 is touched at (140, 140).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // Dispatching from the root lets normal hit testing pick the topmost view at that point.
        ViewGroup window = (ViewGroup) view.getRootView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Up follows down by 60 ms at the same point: a tap, not a drag.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click the view posts on ACTION_UP and what it starts, so callers can read
        // nextStarted or the latest dialog at once.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
