package com.dorvolia.haiqixin.notice.response;

import android.text.TextUtils;

import com.dorvolia.haiqixin.dao.entitiy.MessageInfo;

import java.io.Serializable;

/**
 * @Description: 用户信息
 */
public class PersonInfo implements Serializable {

    /**
     * These five fields are public as well as having accessors; the rest are reachable only
     * through getters and setters.
     */
    public String portName;
    public String friendHeadImage;
    public String friendNickName;
    public String notDisturbFlag;
    public String phone;

    private String tenantName;
    private String headImage;
    private String userType;
    private String tenantId;
    private String id;
    private String userName;
    private String isExternalContacts;
    /**
     * Serializing this object also serializes messageInfo, so a non-null MessageInfo must itself
     * be Serializable or writing fails.
     */
    private MessageInfo messageInfo;

    public String getFriendHeadImage() {
        return friendHeadImage;
    }

    public String getFriendNickName() {
        return friendNickName;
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

    public MessageInfo getMessageInfo() {
        return messageInfo;
    }

    public String getNotDisturbFlag() {
        return notDisturbFlag;
    }

    public String getPhone() {
        return phone;
    }

    public String getPortName() {
        return portName;
    }

    /**
     * Display name fallback: friend nickname, then user name, then phone. Null and "" both count
     * as missing for the first two, but phone is returned as is and may be null or empty. Example:
     * nickname "" and userName "Li" give "Li".
     */
    public String getSmsName() {
        String smsName;
        if (!TextUtils.isEmpty(friendNickName)) {
            smsName = friendNickName;
        } else if (!TextUtils.isEmpty(userName)) {
            smsName = userName;
        } else {
            smsName = phone;
        }
        return smsName;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTenantName() {
        return tenantName;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }

    public void setFriendHeadImage(String friendHeadImage) {
        this.friendHeadImage = friendHeadImage;
    }

    public void setFriendNickName(String friendNickName) {
        this.friendNickName = friendNickName;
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

    public void setMessageInfo(MessageInfo messageInfo) {
        this.messageInfo = messageInfo;
    }

    public void setNotDisturbFlag(String notDisturbFlag) {
        this.notDisturbFlag = notDisturbFlag;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
