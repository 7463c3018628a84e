/*
 * Passes the tag and message straight to android.util.Log at info, warning or error level; the
 * error overload that takes a throwable also logs its stack trace.
 */
package unnamed;

import android.util.Log;

/**
 * Tagged log lines of the SDK helpers.
 */
public final class LogUtil {

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }
}
