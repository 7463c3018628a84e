/*
 * Collects the fields of an outgoing chat message as strings, which are set one by one before the
 * form is sent. No field is checked or defaulted here, so any field left unset stays null.
 */
package com.dorvolia.haiqixin.sdk.android.model;

/**
 * The form fields of a chat message sent over HTTP.
 */
public class SendMsgRequest {
    private String sender;
    private String receiver;
    private String action;
    private String content;
    /**
     * A string here, while Message.getChatType returns an int. A value copied from a Message must
     * first be turned into text, e.g. 1 becomes "1".
     */
    private String chatType;
    /**
     * Nothing here links this to chatType; it stays null unless set.
     */
    private String groupId;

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

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getChatType() {
        return chatType;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
