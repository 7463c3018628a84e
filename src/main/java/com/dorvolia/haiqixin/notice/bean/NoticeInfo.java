/*
 * Serializable set of display fields for one notice card: title, content, icon, background and
 * font colours, and a button's label and route. Every field is a plain String with a getter and
 * setter, and no value is parsed or checked here.
 */
package com.dorvolia.haiqixin.notice.bean;

import java.io.Serializable;

public class NoticeInfo implements Serializable {

    /**
     * Colours are kept as strings and never parsed in this class, so a malformed value only fails
     * where the caller converts it.
     */
    private String bgColor;
    private String buttonName;
    /**
     * Route text for the button; this class only stores it and does not resolve or open it.
     */
    private String buttonRoute;
    private String content;
    private String fontColor;
    private String icon;
    private String title;

    public String getBgColor() {
        return bgColor;
    }

    public String getButtonName() {
        return buttonName;
    }

    public String getButtonRoute() {
        return buttonRoute;
    }

    public String getContent() {
        return content;
    }

    public String getFontColor() {
        return fontColor;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setButtonRoute(String buttonRoute) {
        this.buttonRoute = buttonRoute;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
