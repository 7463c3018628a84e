// Stand-in for the NetEase IM SDK enum com.netease.nimlib.sdk.friend.constant.FriendSource, which
// no registry serves: how a friend was added, by its stored byte value.
package com.netease.nimlib.sdk.friend.constant;

public enum FriendSource {
    DEFAULT((byte) 0);

    private final byte value;

    FriendSource(byte value) {
        this.value = value;
    }

    public static FriendSource fromValue(byte value) {
        for (FriendSource source : values()) {
            if (source.value == value) {
                return source;
            }
        }
        return DEFAULT;
    }
}
