// Stand-in for the NetEase IM SDK enum com.netease.nimlib.push.packet.asymmetric.AsymmetricType,
// which no registry serves: the key-exchange cipher of the IM link (the constants the app's copies
// name).
package com.netease.nimlib.push.packet.asymmetric;

public enum AsymmetricType {
    RSA,
    SM2
}
