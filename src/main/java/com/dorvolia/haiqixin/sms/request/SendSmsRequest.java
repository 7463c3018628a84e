/*
 * Holds the fields of an outgoing SMS as a plain Serializable bean that SendSmsContactController
 * hands to service.sendSms: receiver, content, user and ship names, app version and a display
 * flag. It has no logic of its own. Every field stays null, or false for display, until its setter
 * is called.
 */
package com.dorvolia.haiqixin.sms.request;

import java.io.Serializable;

public class SendSmsRequest implements Serializable {

    private String appVersion;
    private String content;
    /**
     * The display flag defaults to false, and its getter is isDisplay, following the boolean
     * accessor naming, rather than getDisplay.
     */
    private boolean display;
    private String receiver;
    private String shipName;
    private String userName;

    public String getAppVersion() {
        return appVersion;
    }

    public String getContent() {
        return content;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getShipName() {
        return shipName;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isDisplay() {
        return display;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
