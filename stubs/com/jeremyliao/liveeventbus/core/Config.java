// Stand-in for LiveEventBus (com.jeremyliao.liveeventbus.core.Config): the bus settings.
package com.jeremyliao.liveeventbus.core;

import android.content.Context;

public class Config {

    /** The application context; the library uses it only to deliver across processes. */
    Context context;

    public Config setContext(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }
}
