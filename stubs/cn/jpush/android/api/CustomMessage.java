// Stand-in for the JPush SDK (cn.jpush.android.api.CustomMessage): a custom (in-app) message the
// JPush service hands to the receiver.
package cn.jpush.android.api;

import java.io.Serializable;

public class CustomMessage implements Serializable {
}
