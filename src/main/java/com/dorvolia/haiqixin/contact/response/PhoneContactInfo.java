/*
 * Serializable bean of seven String fields with plain getters and setters and no equals override.
 * Each value is stored and returned unchanged.
 */
package com.dorvolia.haiqixin.contact.response;

import java.io.Serializable;

public class PhoneContactInfo implements Serializable {

    /**
     * friendHeadImage and headImage are separate fields with separate accessors; neither falls
     * back to the other.
     */
    private String friendHeadImage;
    /**
     * Only getFriendName and setFriendName read and write this field, and there is no getUserName
     * or setUserName. Code that uses the friend-name accessors therefore stores the value here.
     */
    private String userName;
    private String friendNickName;
    private String friendType;
    private String headImage;
    private String id;
    private String phone;

    public String getFriendHeadImage() {
        return friendHeadImage;
    }

    public String getFriendName() {
        return userName;
    }

    public String getFriendNickName() {
        return friendNickName;
    }

    public String getFriendType() {
        return friendType;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public void setFriendHeadImage(String friendHeadImage) {
        this.friendHeadImage = friendHeadImage;
    }

    public void setFriendName(String friendName) {
        this.userName = friendName;
    }

    public void setFriendNickName(String friendNickName) {
        this.friendNickName = friendNickName;
    }

    public void setFriendType(String friendType) {
        this.friendType = friendType;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
