// Stand-in for LiveEventBus (com.jeremyliao.liveeventbus.core.LiveEventBusCore): holds the
// channels by name and delivers each posted value to the channel's live observers on the main
// thread.
package com.jeremyliao.liveeventbus.core;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Channels live in one name-keyed map shared by every type, since with() ignores its class
 * argument. A post from another thread is handed to the main looper. An observer joins only on the
 * main thread, is skipped if its owner is destroyed or it is already subscribed, and leaves on
 * ON_DESTROY.
 */
public final class LiveEventBusCore {

    private static final LiveEventBusCore INSTANCE = new LiveEventBusCore();

    private final Map<String, LiveEvent<Object>> bus = new HashMap<>();
    private final Config config = new Config();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static LiveEventBusCore get() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Observable<T> with(String key, Class<T> type) {
        LiveEvent<Object> event = bus.get(key);
        if (event == null) {
            event = new LiveEvent<>();
            bus.put(key, event);
        }
        return (Observable<T>) event;
    }

    public Config config() {
        return config;
    }

    private class LiveEvent<T> implements Observable<T> {

        private final List<Observer<T>> observers = new ArrayList<>();

        @Override
        public void post(final T value) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                dispatch(value);
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dispatch(value);
                    }
                });
            }
        }

        private void dispatch(T value) {
            for (Observer<T> observer : new ArrayList<>(observers)) {
                if (observers.contains(observer)) {
                    observer.onChanged(value);
                }
            }
        }

        @Override
        public void observe(final LifecycleOwner owner, final Observer<T> observer) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        observe(owner, observer);
                    }
                });
                return;
            }
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED || observers.contains(observer)) {
                return;
            }
            observers.add(observer);
            owner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        observers.remove(observer);
                        source.getLifecycle().removeObserver(this);
                    }
                }
            });
        }
    }
}
