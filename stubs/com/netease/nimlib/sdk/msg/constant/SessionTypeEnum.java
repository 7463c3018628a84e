// Stand-in for the NetEase IM SDK enum com.netease.nimlib.sdk.msg.constant.SessionTypeEnum, which no
// registry serves: whether a conversation is one-to-one or a team (the constants the app's copies
// name).
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P,
    Team
}
