/*
 * Decodes an incoming event from an AttributeReader into the fields inherited from Event, with
 * decoding run by the constructor. decode copies only the tags the reader actually holds, and when
 * the extension string is present it is parsed at once into extensionMap keyed by integer.
 */
package com.netease.nimlib.event;

import com.netease.nimlib.sdk.event.model.Event;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AttributeReader;

/**
 * CLIENT_EN: Event notification, which receives events sent by other clients, and obtains the client Tag, event type, event content, and cache time of this event<br/>
 * 事件通知。用来接收由其他客户端发出的事件，获取此事件的客户端Tag、事件类型、事件内容及此事件的缓存时间。
 */
public class NotifyEvent extends Event {

    public NotifyEvent(AttributeReader reader) {
        decode(reader);
    }

    /**
     * Leaves extensionMap unchanged when there is no extension text. The map is created before
     * parsing, so malformed JSON leaves it empty or partly filled and the exception is only
     * printed. Each key must be a decimal integer string such as "7"; a non-numeric key throws
     * NumberFormatException, which the JSONException handler does not catch.
     */
    public final void parseExtension() {
        if (extension == null) {
            return;
        }
        extensionMap = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(extension);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = jsonObject.getString(key);
                if (value == null) {
                    continue;
                }
                Integer keyInt = Integer.valueOf(key);
                extensionMap.put(keyInt, value);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setTag(String tag) {
        this.eventId = tag;
    }

    /**
     * Absent tags leave their field as it was, so decoding a second reader into the same event
     * merges new values over old ones.
     */
    public void decode(AttributeReader reader) {
        if (reader.has(1)) {
            eventType = reader.getInt(1);
        }
        if (reader.has(2)) {
            eventValue = reader.getInt(2);
        }
        if (reader.has(3)) {
            eventId = reader.getString(3);
        }
        if (reader.has(4)) {
            config = reader.getString(4);
        }
        if (reader.has(5)) {
            expiry = reader.getLong(5);
        }
        if (reader.has(10)) {
            publishTime = reader.getLong(10);
        }
        if (reader.has(103)) {
            clientIp = reader.getString(103);
        }
        if (reader.has(12)) {
            clientType = reader.getInt(12);
        }
        if (reader.has(13)) {
            publisherAccount = reader.getString(13);
        }
        if (reader.has(14)) {
            extension = reader.getString(14);
            parseExtension();
        }

    }
}
