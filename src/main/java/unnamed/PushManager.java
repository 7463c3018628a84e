/*
 * Keeps at most one connectivity receiver per context in a static map. register first drops any
 * receiver that context already had, then registers a new one for CONNECTIVITY_ACTION; on each
 * broadcast the receiver reads the active network and calls exactly one listener method. The map
 * holds the context and receiver until unregister is called with the same context.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells a listener how the network changed: lost, now on Wi-Fi, or now on mobile data. One
 * listener per registering context.
 */
public class PushManager {

    public static final Map<Context, BroadcastReceiver> receivers = new HashMap<>();

    public static void register(Context context, final PushListener listener) {
        // Without this, registering twice from one context would replace the map entry and leave
        // the first receiver registered with nothing left to unregister it.
        unregister(context);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager.getActiveNetworkInfo();
                // No active network, or one that is not connected, counts as lost; any connected
                // type other than Wi-Fi, such as Ethernet, is reported as mobile.
                if (info == null || !info.isConnected()) {
                    listener.onDisconnect();
                } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    listener.onWifiConnect();
                } else {
                    listener.onMobileConnect();
                }
            }
        };
        receivers.put(context, receiver);
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void unregister(Context context) {
        // A context that never registered gives null here, so unregister then does nothing.
        BroadcastReceiver receiver = receivers.remove(context);
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    public interface PushListener {

        void onDisconnect();

        void onMobileConnect();

        void onWifiConnect();
    }
}
