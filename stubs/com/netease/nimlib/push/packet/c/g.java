// Stand-in for a type of the NetEase IM SDK (com.netease.nimlib.push.packet.c.g, an obfuscated
// name), which no registry serves: the exception thrown when a packet cannot be unpacked.
package com.netease.nimlib.push.packet.c;

public class g extends RuntimeException {

    public g() {
    }

    public g(String message) {
        super(message);
    }
}
