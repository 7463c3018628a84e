package unnamed;

/**
 * Drops a tap that follows the previous accepted one within MIN_INTERVAL milliseconds. The callers
 * name the same check in several ways; isFastClick is its negation.
 */
public class ClickGuard {

    public static final long MIN_INTERVAL = 500;

    public static long lastClickTime;

    public static synchronized boolean isAllowed() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public static boolean check() {
        return isAllowed();
    }

    public static boolean isClickAllowed() {
        return isAllowed();
    }

    public static boolean canClick() {
        return isAllowed();
    }

    public static boolean isFastClick() {
        return !isAllowed();
    }
}
