/*
 * Storage bean for one chat message, filled field by field through the long constructor, from an
 * SDK Message, or through setters. The Message constructor copies the message, turns nulls into ""
 * for the text fields it guards, and stamps userId with the current account from AccountManager.
 * It leaves fileUrl, sendWay, status, number, location and showLocation unset. hk_send and
 * hk_receiver each have two getter/setter pairs that reach the same field.
 */
package com.dorvolia.haiqixin.dao.entitiy;

import com.dorvolia.haiqixin.sdk.android.model.Message;

import unnamed.AccountManager;

/**
 * Description:消息存储bean
 */

public class MessageInfo {
    private String action;
    /**
     * Primitive int, so it is 0 until set; the numeric fields time and number are boxed Long and
     * start as null.
     */
    private int chatType;
    private String content;
    private String extra;
    //文件地址
    private String fileUrl;
    private String format;

    private String msgId;
    private String groupId;
    private String hk_send;
    private String hk_receiver;

    /**
     * Stored as a String rather than a boolean; the Message constructor turns a null value into
     * "".
     */
    private String isRead;
    //消息类型
    private String msgType;
    private String image;
    private String thumbnail;
    private Long time;
    private String location;
    private String showLocation;
    private String roomId;
    private String userId;
    private String status;
    //发送方式
    private String sendWay;
    private Long number;

    /**
     * Assigns every field directly with no null replacement, unlike the Message constructor, so a
     * null argument comes back as null from its getter. The argument order differs from the field
     * order (for example, number comes fourth, after isRead), so positional calls must follow this
     * signature exactly.
     */
    public MessageInfo(String hk_send, String hk_receiver, String isRead, Long number,
                       String msgType, String content, String image, String thumbnail, Long time, String roomId, String userId, String status, String msgId,
                       String fileUrl, String sendWay, String groupId, int chatType, String format, String extra, String location, String showLocation, String action) {
        this.hk_send = hk_send;
        this.hk_receiver = hk_receiver;
        this.isRead = isRead;
        this.number = number;
        this.msgType = msgType;
        this.content = content;
        this.image = image;
        this.thumbnail = thumbnail;
        this.time = time;
        this.roomId = roomId;
        this.userId = userId;
        this.status = status;
        this.msgId = msgId;
        this.fileUrl = fileUrl;
        this.sendWay = sendWay;
        this.groupId = groupId;
        this.chatType = chatType;
        this.format = format;
        this.extra = extra;
        this.location = location;
        this.showLocation = showLocation;
        this.action = action;
    }

    /**
     * Leaves every reference field null and chatType 0 until setters are called.
     */
    public MessageInfo() {
    }

    public MessageInfo(Message message) {
        // Right after construction, the sender, receiver, read flag, type, content, image,
        // thumbnail and room fields are never null, because each null from the message becomes "".
        this.hk_send = message.getSender() == null ? "" : message.getSender();
        this.hk_receiver = message.getReceiver() == null ? "" : message.getReceiver();
        this.isRead = message.getIsRead() == null ? "" : message.getIsRead();
        // msgType and action both come from message.getAction(), but only msgType gets the ""
        // substitution. A message with a null action therefore yields msgType "" and action null.
        this.msgType = message.getAction() == null ? "" : message.getAction();
        this.content = message.getContent() == null ? "" : message.getContent();
        this.image = message.getImage() == null ? "" : message.getImage();
        this.thumbnail = message.getThumbnail() == null ? "" : message.getThumbnail();
        this.time = message.getTimestamp();
        this.roomId = message.getRoomId() == null ? "" : message.getRoomId();
        // Taken from the current account at construction time, not from the message; it does not
        // follow later account changes.
        this.userId = AccountManager.getInstance().getUserId();
        // msgId, groupId, extra and format are copied without null replacement, so they may be
        // null while the guarded fields above are "".
        this.msgId = message.getId();
        this.groupId = message.getGroupId();
        this.chatType = message.getChatType();
        this.extra = message.getExtra();
        this.format = message.getFormat();
        this.action = message.getAction();
    }

    public String getAction() {
        return action;
    }

    public int getChatType() {
        return chatType;
    }

    public String getContent() {
        return content;
    }

    public String getExtra() {
        return extra;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFormat() {
        return format;
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * getHkReceiver and getHk_receiver return the same field, as do getHkSend and getHk_send;
     * either naming can be used.
     */
    public String getHkReceiver() {
        return hk_receiver;
    }

    public String getHkSend() {
        return hk_send;
    }

    public String getHk_receiver() {
        return hk_receiver;
    }

    public String getHk_send() {
        return hk_send;
    }

    public String getImage() {
        return image;
    }

    public String getIsRead() {
        return isRead;
    }

    public String getLocation() {
        return location;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getMsgType() {
        return msgType;
    }

    public Long getNumber() {
        return number;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getSendWay() {
        return sendWay;
    }

    public String getShowLocation() {
        return showLocation;
    }

    public String getStatus() {
        return status;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public Long getTime() {
        return time;
    }

    public String getUserId() {
        return userId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * setHkReceiver and setHk_receiver write the same field, as do setHkSend and setHk_send, so
     * the last call of either name wins.
     */
    public void setHkReceiver(String hkReceiver) {
        hk_receiver = hkReceiver;
    }

    public void setHkSend(String hkSend) {
        hk_send = hkSend;
    }

    public void setHk_receiver(String hk_receiver) {
        this.hk_receiver = hk_receiver;
    }

    public void setHk_send(String hk_send) {
        this.hk_send = hk_send;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * The parameter is named differently from the field, but the value is stored unchanged.
     */
    public void setIsRead(String setRead) {
        isRead = setRead;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setNumber(Long number) {
        this.number = number;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSendWay(String sendWay) {
        this.sendWay = sendWay;
    }

    public void setShowLocation(String showLocation) {
        this.showLocation = showLocation;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
