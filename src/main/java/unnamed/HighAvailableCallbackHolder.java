/*
 * Shared single instance of an implementation of HighAvailableCallback that adds no members of its
 * own.
 */
package unnamed;

import com.netease.nim.highavailable.HighAvailableCallback;

public final class HighAvailableCallbackHolder implements HighAvailableCallback {

    public static final HighAvailableCallbackHolder INSTANCE = new HighAvailableCallbackHolder();
}
