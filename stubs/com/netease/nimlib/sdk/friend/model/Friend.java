// Stand-in for the NetEase IM SDK interface com.netease.nimlib.sdk.friend.model.Friend, which no
// registry serves: a friend of the current account (the members the app's copy implements).
package com.netease.nimlib.sdk.friend.model;

import java.util.Map;

public interface Friend {

    String getAccount();

    String getAlias();

    Map<String, Object> getExtension();

    String getServerExtension();
}
