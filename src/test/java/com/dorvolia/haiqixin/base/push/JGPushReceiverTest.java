/*
 * Checks which screen JGPushReceiver starts when a notification is opened, by setting the running
 * task list the ActivityManager shadow reports and reading the next started intent after each
 * onNotifyMessageOpened call. The three cases run in order in one test, each replacing the task
 * list the one before set.
 */
package com.dorvolia.haiqixin.base.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;

import com.dorvolia.haiqixin.SignedIn;
import com.dorvolia.haiqixin.ui.MainActivity;
import com.dorvolia.haiqixin.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import cn.jpush.android.api.NotificationMessage;

@RunWith(RobolectricTestRunner.class)
public class JGPushReceiverTest extends SignedIn {

    @Test
    public void openedNotificationBringsUpTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        // The app runs in the background: its task has MainActivity at the base.
        runningTask(app, MainActivity.class);
        // An empty NotificationMessage is passed each time; only the task list changes between the
        // cases.
        new JGPushReceiver().onNotifyMessageOpened(app, new NotificationMessage());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Only the splash ran (no main screen yet): the app starts again from the splash.
        runningTask(app, SplashActivity.class);
        new JGPushReceiver().onNotifyMessageOpened(app, new NotificationMessage());
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());

        // No task runs at all: the app starts from the splash too.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.emptyList());
        new JGPushReceiver().onNotifyMessageOpened(app, new NotificationMessage());
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Sets a single running task with the given base activity and one activity in it; setTasks
     * replaces whatever list was set before.
     */
    private static void runningTask(Application app, Class<?> base) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(app, base);
        task.numActivities = 1;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }
}
