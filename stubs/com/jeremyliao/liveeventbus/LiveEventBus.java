// Stand-in for LiveEventBus (com.jeremyliao.liveeventbus.LiveEventBus): named in-app event
// channels. An observer gets the values posted on its channel after it subscribed, on the main
// thread, for as long as its lifecycle owner is not destroyed.
package com.jeremyliao.liveeventbus;

import com.jeremyliao.liveeventbus.core.Config;
import com.jeremyliao.liveeventbus.core.LiveEventBusCore;
import com.jeremyliao.liveeventbus.core.Observable;

public final class LiveEventBus {

    private LiveEventBus() {
    }

    public static <T> Observable<T> get(String key, Class<T> type) {
        return LiveEventBusCore.get().with(key, type);
    }

    public static <T> Observable<T> get(String key) {
        return (Observable<T>) get(key, Object.class);
    }

    public static Config config() {
        return LiveEventBusCore.get().config();
    }
}
