package com.dorvolia.haiqixin.sdk.android.model;

/**
 * The server's answer to a sent chat message: whether it was taken, its server id and the way it
 * went out.
 */
public class ResultBody {
    private boolean success;
    private String messageId;
    private String sendWay;

    public boolean isSuccess() {
        return success;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getSendWay() {
        return sendWay;
    }
}
