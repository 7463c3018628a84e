package com.dorvolia.haiqixin.contact.request;

import java.io.Serializable;

/**
 * Reason sent with a request to add an outside contact, passed whole to service.addOutReason.
 */
public class AddReasonRequest implements Serializable {
    private String remarks;
    private String userId;

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
