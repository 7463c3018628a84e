/*
 * Serializable record of one contact entry: several String details plus two booleans, one for
 * friend status and one for selection. equals and hashCode both use only id, so instances sharing
 * an id are interchangeable in sets and maps whatever their check or friend state.
 */
package com.dorvolia.haiqixin.contact.response;

import java.io.Serializable;

public class OutInfo implements Serializable {

    private String headImage;
    private String id;
    /**
     * Stored as a String, not a boolean like friendFlag, and never parsed here.
     */
    private String isExternalContacts;
    private String phone;
    private String portName;
    private String tenantName;
    private String userName;
    //是否为朋友
    private boolean friendFlag;
    //是否选中
    private boolean isCheck;

    /**
     * Calls id.equals directly, so this object's id must be non-null before it is compared.
     * hashCode handles a null id by returning 0.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OutInfo outInfo = (OutInfo) o;
        return id.equals(outInfo.id);
    }

    /**
     * Hashes the same single field that equals compares, so equal objects always get equal hashes.
     */
    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getId() {
        return id;
    }

    public String getIsExternalContacts() {
        return isExternalContacts;
    }

    public String getPhone() {
        return phone;
    }

    public String getPortName() {
        return portName;
    }

    public String getTenantName() {
        return tenantName;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isFriendFlag() {
        return friendFlag;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setFriendFlag(boolean friendFlag) {
        this.friendFlag = friendFlag;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsExternalContacts(String isExternalContacts) {
        this.isExternalContacts = isExternalContacts;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
