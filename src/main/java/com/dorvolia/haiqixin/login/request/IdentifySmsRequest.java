package com.dorvolia.haiqixin.login.request;

import java.io.Serializable;

/**
 * Phone and SMS code to check; the controller sends them as two fields.
 */
public class IdentifySmsRequest implements Serializable {
    private String phone;
    private String code;

    public String getPhone() {
        return phone;
    }

    public String getCode() {
        return code;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
