package com.dorvolia.haiqixin.base.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvolia.haiqixin.ui.MainActivity;

/**
 * Registered by MainActivity for TIME_TICK: once a minute it checks again whether the server can
 * be reached, which MainActivity reports as a NetEvent.
 */
public class ImCheckReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context instanceof MainActivity) {
            ((MainActivity) context).ping();
        }
    }
}
