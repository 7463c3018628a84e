/*
 * Carries the result of sending an SMS: the message id, the send way, a success flag and a
 * LocationResponse. Controllers receive it wrapped in a BaseResponse, whose own success flag and
 * code are separate from the success field here.
 */
package com.dorvolia.haiqixin.sms.response;

import com.dorvolia.haiqixin.notice.bean.LocationResponse;

import java.io.Serializable;

public class SendSmsResponse implements Serializable {

    private LocationResponse location;
    private String messageId;
    private String sendWay;
    private boolean success;

    public LocationResponse getLocation() {
        return location;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getSendWay() {
        return sendWay;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setLocation(LocationResponse location) {
        this.location = location;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setSendWay(String sendWay) {
        this.sendWay = sendWay;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
