package com.dorvolia.haiqixin.sdk.android;

import com.google.gson.Gson;

/**
 * One shared Gson for the app's JSON: message contents, stored login info and the push frames
 * other than messages.
 */
public class GsonManager {

    private static final GsonManager INSTANCE = new GsonManager();

    private final Gson gson = new Gson();

    public static GsonManager getInstance() {
        return INSTANCE;
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public <T> T convert(String json, Class<T> type) {
        return fromJson(json, type);
    }
}
