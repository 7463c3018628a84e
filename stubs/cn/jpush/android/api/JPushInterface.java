// Stand-in for the JPush SDK (cn.jpush.android.api.JPushInterface). The JPush service (its servers,
// app key and native libraries) cannot be reached here, so the SDK's connection never starts and
// no push notification is ever shown: there is nothing to clear or to count on the badge.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setDebugMode(boolean enable) {
    }

    public static void init(Context context) {
    }

    public static void setLbsEnable(Context context, boolean enable) {
    }

    public static void setBadgeNumber(Context context, int num) {
    }

    public static void clearAllNotifications(Context context) {
    }
}
