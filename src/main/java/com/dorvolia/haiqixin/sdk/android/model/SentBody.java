package com.dorvolia.haiqixin.sdk.android.model;

import java.util.HashMap;
import java.util.Map;

/**
 * A request from the client to the push server: key "client_bind" (data: account) or
 * "client_msg_callback" (data: msgId, the delivery ack).
 */
public class SentBody {
    private String key;
    private Map<String, String> data = new HashMap<>();

    public SentBody(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public String get(String name) {
        return data.get(name);
    }

    public void put(String name, String value) {
        data.put(name, value);
    }
}
