/*
 * Serializable result of a login, holding an access token, a client type, a LoginInfo profile and
 * a version string. LoginController takes it from BaseResponse.result and hands it to
 * onLoginSuccess. Each field stays null until it is set.
 */
package com.dorvolia.haiqixin.login.response;

import java.io.Serializable;

public class LoginResponse implements Serializable {

    private String access_token;
    private String clientType;
    private LoginInfo myInfo;
    private String version;

    /**
     * The accessors keep the underscore form of the field name, as in getAccess_token and
     * setAccess_token.
     */
    public String getAccess_token() {
        return access_token;
    }

    public String getClientType() {
        return clientType;
    }

    public LoginInfo getMyInfo() {
        return myInfo;
    }

    public String getVersion() {
        return version;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setMyInfo(LoginInfo myInfo) {
        this.myInfo = myInfo;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
