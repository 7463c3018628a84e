package com.dorvolia.haiqixin.login.request;

import java.io.Serializable;

/**
 * New password and phone of a reset; the controller sends them as two fields.
 */
public class ResetPwdRequest implements Serializable {
    private String newPassword;
    private String phone;

    public String getNewPassword() {
        return newPassword;
    }

    public String getPhone() {
        return phone;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
