/*
 * Keeps one process-wide list of push listeners, sorted by dispatch order, and turns each notify
 * call into a task posted to the main looper. Registering and removing lock the list. Each
 * dispatch copies the list under the same lock, then calls the listeners without holding it. So a
 * listener may register or remove itself during an event without breaking the loop, and the change
 * takes effect from the next event. CIMPushManager, in the same package, calls the package-private
 * notify methods from its socket and writer threads.
 */
package com.dorvolia.haiqixin.sdk.android;

import android.os.Handler;
import android.os.Looper;

import com.dorvolia.haiqixin.sdk.android.model.Message;
import com.dorvolia.haiqixin.sdk.android.model.ReplyBody;
import com.dorvolia.haiqixin.sdk.android.model.SentBody;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Holds the registered listeners and hands every push event to them on the main thread, highest
 * getEventDispatchOrder first, then in registration order.
 */
public class CIMListenerManager {

    /**
     * Static, so it lives as long as the process. It is guarded by locking on the list itself and
     * is re-sorted after every add, so it always reads highest order first.
     */
    private static final List<CIMEventListener> cimListeners = new ArrayList<>();

    public static void registerMessageListener(CIMEventListener listener) {
        synchronized (cimListeners) {
            // A listener registered twice still gets each event once.
            if (!cimListeners.contains(listener)) {
                cimListeners.add(listener);
                // Collections.sort is stable, so listeners with equal order keep their
                // registration order. For example, A (0), B (5) and C (0), registered in that
                // order, are dispatched as B, A, C.
                Collections.sort(cimListeners, new Comparator<CIMEventListener>() {
                    @Override
                    public int compare(CIMEventListener a, CIMEventListener b) {
                        // Arguments are swapped to sort in descending order. Integer.compare
                        // avoids the overflow that subtracting two extreme orders could cause.
                        return Integer.compare(b.getEventDispatchOrder(), a.getEventDispatchOrder());
                    }
                });
            }
        }
    }

    public static void removeMessageListener(CIMEventListener listener) {
        synchronized (cimListeners) {
            // Removing a listener that was never registered does nothing. A listener removed while
            // an event is being delivered still receives that event, because delivery works on a
            // copy.
            cimListeners.remove(listener);
        }
    }

    static void notifyOnConnectFinished(final boolean hasAutoBind) {
        dispatch(new Event() {
            @Override
            public void on(CIMEventListener listener) {
                listener.onConnectFinished(hasAutoBind);
            }
        });
    }

    static void notifyOnConnectFailed() {
        dispatch(new Event() {
            @Override
            public void on(CIMEventListener listener) {
                listener.onConnectFailed();
            }
        });
    }

    static void notifyOnConnectionClosed() {
        dispatch(new Event() {
            @Override
            public void on(CIMEventListener listener) {
                listener.onConnectionClosed();
            }
        });
    }

    static void notifyOnMessageReceived(final Message message) {
        dispatch(new Event() {
            @Override
            public void on(CIMEventListener listener) {
                listener.onMessageReceived(message);
            }
        });
    }

    static void notifyOnReplyReceived(final ReplyBody body) {
        dispatch(new Event() {
            @Override
            public void on(CIMEventListener listener) {
                listener.onReplyReceived(body);
            }
        });
    }

    static void notifyOnSendFinished(final SentBody body) {
        dispatch(new Event() {
            @Override
            public void on(CIMEventListener listener) {
                listener.onSendFinished(body);
            }
        });
    }

    private interface Event {
        void on(CIMEventListener listener);
    }

    /**
     * The task is posted even when the caller is already on the main thread, so a listener never
     * runs inside the caller's stack. Events posted from one thread arrive in the order they were
     * posted.
     */
    private static void dispatch(final Event event) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<CIMEventListener> listeners;
                synchronized (cimListeners) {
                    // The snapshot is taken when the task runs, not when it is posted. So a
                    // listener registered between those two moments also receives this event.
                    listeners = new ArrayList<>(cimListeners);
                }
                for (CIMEventListener listener : listeners) {
                    event.on(listener);
                }
            }
        });
    }
}
