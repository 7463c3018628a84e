/*
 * Walks the app as a user would, from the splash screen to each main tab, against a StandIn server
 * that start stops at the end even on failure. Robolectric only records started intents, so
 * nextStarted waits for the next one and open builds that activity by hand. show idles the looper,
 * prints the screen's visible texts and writes a numbered PNG of its decor view. The privacy
 * dialog and the login screen are each handled only if they appear.
 */
package com.dorvolia.haiqixin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvolia.haiqixin.login.LoginActivity;
import com.dorvolia.haiqixin.ui.MainActivity;
import com.dorvolia.haiqixin.ui.SplashActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

import standin.StandIn;

/**
 * The start command (README "Start"): runs the app from its launcher activity against the
 * stand-in server, agrees to the privacy dialog, logs in as the first seeded user, opens each
 * tab of the main screen, prints every screen that opens with its visible texts and writes a
 * screenshot of each under target/.
 * <p>
 * Run with {@code mvn -q test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class StartApp {

    // Counts screenshots so file names run 1, 2, 3 in the order the screens were shown.
    private int shots;

    @Test
    public void start() throws Exception {
        StandIn server = StandIn.start();
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            show(splash, null);
            // Null when no dialog was ever shown; the agree button is clicked only while the
            // dialog is still showing, otherwise the flow goes straight on.
            Dialog privacy = ShadowDialog.getLatestDialog();
            if (privacy != null && privacy.isShowing()) {
                System.out.println("  dialog: " + texts(privacy.getWindow().getDecorView()));
                privacy.findViewById(R.id.agree_button).performClick();
            }
            Activity screen = open(nextStarted());
            if (screen instanceof LoginActivity) {
                show(screen, null);
                // The credentials come from the first entry of the users array in the seed file,
                // so login follows whatever the server is seeded with.
                JsonObject user = new JsonParser().parse(new FileReader("stubs/standin/seed.json"))
                        .getAsJsonObject().getAsJsonArray("users").get(0).getAsJsonObject();
                LoginActivity login = (LoginActivity) screen;
                login.binding.phoneEdit.setText(user.get("phone").getAsString());
                login.binding.pwdEdit.setText(user.get("password").getAsString());
                login.binding.agreeCheckBox.setChecked(true);
                System.out.println("  logging in as " + user.get("name").getAsString());
                login.binding.loginButton.performClick();
                screen = open(nextStarted());
            }
            if (screen instanceof MainActivity) {
                MainActivity main = (MainActivity) screen;
                System.out.println("  tabs: " + texts(main.tabWidget));
                // Visits tabs 3, 2, 1 and 0 in that order, so the run ends on tab 0; each tab gets
                // 300 ms of looper time before it is shown.
                for (int i = 3; i >= 0; i--) {
                    main.selectTab(i);
                    idle(300);
                    show(main, "tab " + main.mainBinding.tabHost.getCurrentTabTag());
                }
            }
        } finally {
            server.stop();
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private void show(Activity activity, String part) throws Exception {
        // Runs pending main-thread work first, so the texts and the picture reflect finished
        // layout and posted updates.
        idle(300);
        View decor = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName() + (part == null ? "" : " (" + part + ")"));
        System.out.println("  texts: " + texts(decor));
        // Pre-increment numbers the first shot 1, as in target/start-1-SplashActivity.png.
        File file = new File("target/start-" + (++shots) + "-" + activity.getClass().getSimpleName() + ".png");
        // Math.max keeps each side at least 1, since createBitmap rejects a zero size and the
        // decor may never have been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: " + file.getAbsolutePath());
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // An invisible or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                // EditText input shows in square brackets and an empty field's hint in
                // parentheses, so "[abc]" means typed text while "(hint)" means an empty field.
                texts.add(view instanceof EditText ? "[" + text + "]" : text.toString());
            } else if (view instanceof EditText && ((EditText) view).getHint() != null) {
                texts.add("(" + ((EditText) view).getHint() + ")");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static Intent nextStarted() {
        long deadline = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            // Each call takes the next recorded intent off the queue, so a started screen is
            // returned only once.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            idle(20);
        }
        throw new AssertionError("no screen opened");
    }

    private static void idle(long ms) {
        long deadline = System.currentTimeMillis() + ms;
        // A do-while loop, so the looper runs at least once even when ms is 0 or the deadline has
        // already passed.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < deadline);
    }
}
