// Stand-in for the NetEase IM SDK class com.netease.nimlib.sdk.msg.model.SessionAckInfo, which no
// registry serves: the read receipt of one conversation (the app's copy only keeps a list of them).
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class SessionAckInfo implements Serializable {
}
