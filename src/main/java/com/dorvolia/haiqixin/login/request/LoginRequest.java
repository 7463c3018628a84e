package com.dorvolia.haiqixin.login.request;

import java.io.Serializable;

/**
 * Account and password of a login, passed whole to service.login.
 */
public class LoginRequest implements Serializable {
    private String account;
    private String password;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
