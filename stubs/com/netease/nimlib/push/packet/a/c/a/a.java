// Stand-in for a type of the NetEase IM SDK (com.netease.nimlib.push.packet.a.c.a.a, an obfuscated
// name), which no registry serves: the exception its hex decoding throws on bad input.
package com.netease.nimlib.push.packet.a.c.a;

public class a extends IllegalStateException {

    public a(String message, Throwable cause) {
        super(message, cause);
    }
}
