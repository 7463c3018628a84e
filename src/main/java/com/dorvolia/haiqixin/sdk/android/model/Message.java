/*
 * Turns a decoded MessageProto.Model into a plain object that the app reads through getters. It
 * also serves as a blank message built locally with the no-argument constructor and filled through
 * the setters. There is no logic beyond assigning fields.
 */
package com.dorvolia.haiqixin.sdk.android.model;

import com.dorvolia.haiqixin.sdk.android.model.proto.MessageProto;

/**
 * A chat message pushed by the server (read from a MessageProto.Model frame) or built locally.
 * isRead, image, thumbnail and roomId are not carried by the frame and stay null unless set.
 */
public class Message {
    private String id;
    private String action;
    private String content;
    private String sender;
    private String receiver;
    private String extra;
    private String format;
    /**
     * This is 0 for a locally built message, because no setter exists for it.
     */
    private int chatType;
    private String groupId;
    private long timestamp;
    private String isRead;
    private String image;
    private String thumbnail;
    private String roomId;

    /**
     * Leaves every string null and chatType and timestamp at 0. Callers then fill content, sender,
     * receiver and timestamp through the setters.
     */
    public Message() {
    }

    /**
     * Copies ten model fields one for one. Protobuf getters return an empty string, never null,
     * for unset strings, so a pushed message has no nulls in these fields, unlike a locally built
     * one.
     */
    public Message(MessageProto.Model model) {
        this.id = model.getId();
        this.action = model.getAction();
        this.content = model.getContent();
        this.sender = model.getSender();
        this.receiver = model.getReceiver();
        this.extra = model.getExtra();
        this.format = model.getFormat();
        this.chatType = model.getChatType();
        this.groupId = model.getGroupId();
        this.timestamp = model.getTimestamp();
    }

    public String getId() {
        return id;
    }

    public String getAction() {
        return action;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getExtra() {
        return extra;
    }

    public String getFormat() {
        return format;
    }

    public int getChatType() {
        return chatType;
    }

    public String getGroupId() {
        return groupId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getIsRead() {
        return isRead;
    }

    public String getImage() {
        return image;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getRoomId() {
        return roomId;
    }
}
