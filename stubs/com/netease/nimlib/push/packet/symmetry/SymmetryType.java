// Stand-in for the NetEase IM SDK enum com.netease.nimlib.push.packet.symmetry.SymmetryType, which
// no registry serves: the stream cipher of the IM link (the constant the app's copies name).
package com.netease.nimlib.push.packet.symmetry;

public enum SymmetryType {
    RC4
}
