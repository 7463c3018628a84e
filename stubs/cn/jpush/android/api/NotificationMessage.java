// Stand-in for the JPush SDK (cn.jpush.android.api.NotificationMessage): a notification the JPush
// service hands to the receiver.
package cn.jpush.android.api;

import java.io.Serializable;

public class NotificationMessage implements Serializable {
}
