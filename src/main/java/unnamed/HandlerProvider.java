package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * Hands out handlers on named background HandlerThreads and on the main looper.
 */
final public class HandlerProvider {

    /**
     * default handler name
     */
    private final static String DEFAULT_NAME = "DEFAULT";

    /**
     * hold main thread handle
     */
    public static Handler mainHandler;

    /**
     * instance
     */
    public static HandlerProvider instance;

    public final HashMap<String, HandlerThread> threads = new HashMap<>();

    /**
     * instance MainHandler,the handler will be created once
     * @param context
     * @return MainHandler
     */
    public static Handler getMainHandler(Context context) {
        if (mainHandler == null) {
            // Created on the first call and reused afterwards. Later context arguments are
            // ignored.
            mainHandler = new Handler(context.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * create Main Handler
     * @param context
     * @return MainHandler
     */
    public static Handler createMainHandler(Context context) {
        // Unlike getMainHandler, returns a new handler on every call.
        return new Handler(context.getMainLooper());
    }

    public static synchronized HandlerProvider getInstance() {
        if (instance == null) {
            instance = new HandlerProvider();
        }
        return instance;
    }

    /**
     * use default handler type
     * @return default handler
     */
    public final Handler getDefaultHandler() {
        // Each call returns a new Handler, but all of them share the one thread for that name.
        return createHandler(DEFAULT_NAME.toString());
    }

    /**
     * @return misc handler
     */
    public final Handler getMiscHandler() {
        return createHandler("MISC");
    }

    /**
     * by name get handler
     * @param name
     */
    public final Handler createHandler(String name) {
        HandlerThread thread = getThread(name);
        return new Handler(thread.getLooper());
    }

    public final HandlerThread getThread(String name) { // thread name
        // The map lock makes the check, start and put for one name happen together, so a name
        // never gets two live threads.
        synchronized (threads) {
            HandlerThread thread = threads.get(name);
            // getLooper returns null for a thread that is no longer alive. That entry is dropped
            // and a new thread started under the same name.
            if (thread != null && thread.getLooper() == null) {
                threads.remove(name);
                thread = null;
            }
            if (thread == null) {
                // create thread
                thread = new HandlerThread(threadName(name));
                // The thread is started before it is stored, so createHandler's getLooper call
                // waits for a running looper instead of getting null.
                thread.start();
                threads.put(name, thread);
            }
            return thread;
        }
    }

    public static String threadName(String name) {
        // A null or empty name becomes DEFAULT, so thread names are always "NIM-HT-" plus a
        // non-empty suffix.
        return "NIM-HT-" + (TextUtils.isEmpty(name) ? DEFAULT_NAME.toString() : name);
    }
}
