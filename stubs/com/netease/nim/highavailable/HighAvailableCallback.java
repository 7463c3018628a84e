// Stand-in for the NetEase IM SDK high-availability module's callback type
// (com.netease.nim.highavailable.HighAvailableCallback), which no registry serves; the app's copy
// implements it without members.
package com.netease.nim.highavailable;

public interface HighAvailableCallback {
}
