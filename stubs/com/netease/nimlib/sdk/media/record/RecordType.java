// Stand-in for the NetEase IM SDK enum com.netease.nimlib.sdk.media.record.RecordType, which no
// registry serves: the format a voice clip is recorded in (the constant the app names).
package com.netease.nimlib.sdk.media.record;

public enum RecordType {
    AMR
}
