/*
 * Serializable holder for the account, new password and SMS code of a password change.
 * ChangePwdController passes the whole object to service.changePassword. The setters do no checks,
 * so unset or empty values are sent as they are.
 */
package com.dorvolia.haiqixin.login.request;

import java.io.Serializable;

public class ChangePwdRequest implements Serializable {
    private String newPassword;
    private String smsCode;
    private String account;

    public String getAccount() {
        return account;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
