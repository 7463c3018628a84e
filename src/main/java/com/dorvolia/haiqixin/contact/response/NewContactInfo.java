/*
 * Serializable bean of eight String fields, each read and written by a plain getter and setter
 * with no conversion or checks; NewContactResponse holds a list of these as its records.
 */
package com.dorvolia.haiqixin.contact.response;

import java.io.Serializable;

public class NewContactInfo implements Serializable {

    private String fromUserId;
    private String fromUserName;
    /**
     * Kept as a String, not a boolean, and never parsed or checked by this class.
     */
    private String handleFlag;
    private String headImage;
    /**
     * Unlike OrgInfo and OutInfo, this class does not override equals or hashCode, so two
     * instances with the same id stay distinct in sets and in list lookups.
     */
    private String id;
    private String remarks;
    private String tenantName;
    private String toUserId;

    public String getFromUserId() {
        return fromUserId;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public String getHandleFlag() {
        return handleFlag;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getId() {
        return id;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getTenantName() {
        return tenantName;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public void setHandleFlag(String handleFlag) {
        this.handleFlag = handleFlag;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }
}
