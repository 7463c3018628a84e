/*
 * Holds the signed-in user's profile as plain strings: ids, name, head image, phone, tenant, ship
 * and port. Gson writes them to JSON and reads them back, and the class adds no logic of its own.
 * Any field can stay null until it is set or parsed.
 */
package com.dorvolia.haiqixin.login.response;

import java.io.Serializable;

/**
 * The signed-in user inside LoginResponse, stored with it as JSON under "LOGIN_INFO_KEY".
 */
public class LoginInfo implements Serializable {
    /**
     * No code here assigns this field, so its value comes only from parsed JSON.
     */
    private String userId;
    private String headImage;
    private String userName;
    private String phone;
    private String tenantId;
    private String tenantName;
    /**
     * Like userId, this is filled only by JSON parsing; nothing in the class sets it.
     */
    private String shipName;
    private String portName;

    public String getUserId() {
        return userId;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getTenantName() {
        return tenantName;
    }

    public String getShipName() {
        return shipName;
    }

    public String getPortName() {
        return portName;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }
}
