/*
 * Debug helpers that turn code locations and resources into log-friendly text. They give the
 * caller's file and line in the ".(File.java:N)" form, resource entry names for ids, views and
 * MotionLayout states, and a short indented stack dump sent to verbose logs.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

public class LogUtils {

    public static String callerLocation() {
        // Index 0 is this method itself, so index 1 is whoever called callerLocation.
        StackTraceElement stackElement = new Throwable().getStackTrace()[1];
        return ".(" + stackElement.getFileName() + ":" + stackElement.getLineNumber() + ")";
    }


    public static String resourceEntryName(Context context, int resId) {
        try {
            // -1 yields UNKNOWN, and any lookup failure falls back to "?" followed by the raw id.
            return resId == -1 ? "UNKNOWN" : context.getResources().getResourceEntryName(resId);
        } catch (Exception e) {
            return "?" + resId;
        }
    }

    public static String viewResourceName(View view) {
        try {
            return view.getContext().getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return "UNKNOWN";
        }
    }

    public static String layoutResourceName(MotionLayout view, int resId) {
        // Unlike the other lookups here, a failed lookup is not caught, so the exception reaches
        // the caller.
        return resId == -1 ? "UNDEFINED" : view.getContext().getResources().getResourceEntryName(resId);
    }

    public static void logStack(String packageName, String message, int rec) {
        StackTraceElement[] stackTraces = new Throwable().getStackTrace();
        // Frames 1 to level are logged, skipping frame 0 (logStack itself), and level is capped so
        // the index stays inside the array; with rec 3 and a 10-frame trace, frames 1, 2 and 3
        // print with 2, 3 and 4 spaces of padding.
        int level = Math.min(rec, stackTraces.length - 1);
        String padding = " ";
        for (int i = 1; i <= level; i++) {
            String caller = ".(" + stackTraces[i].getFileName() + ":" + stackTraces[i].getLineNumber() + ") "
                    + stackTraces[i].getMethodName();
            padding += " ";
            Log.v(packageName, message + padding + caller + padding);
        }

    }

}
