// Stand-in for a type of the NetEase IM SDK (com.netease.nimlib.session.p, an obfuscated name),
// which no registry serves: one conversation of the session list a server reply carries, built by
// b() from the record's attributes.
package com.netease.nimlib.session;

import unnamed.AttributeReader;

public class p {
    public final AttributeReader attributes;

    public p(AttributeReader attributes) {
        this.attributes = attributes;
    }

    public static p b(AttributeReader attributes) {
        return new p(attributes);
    }
}
