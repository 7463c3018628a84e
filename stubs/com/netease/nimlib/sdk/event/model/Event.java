// Stand-in for the NetEase IM SDK class com.netease.nimlib.sdk.event.model.Event, which no registry
// serves: a published subscription event (the fields the app's copy fills).
package com.netease.nimlib.sdk.event.model;

import java.util.Map;

public class Event {
    protected int eventType;
    protected int eventValue;
    protected String eventId;
    protected String config;
    protected long expiry;
    protected long publishTime;
    protected String clientIp;
    protected int clientType;
    protected String publisherAccount;
    protected String extension;
    protected Map<Integer, String> extensionMap;
}
