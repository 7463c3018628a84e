package com.dorvolia.haiqixin.notice.bean;

import java.io.Serializable;

/**
 * A news card, the content of a notice message whose action is not "6": as received, so any
 * field may be null.
 */
public class NewsInfo implements Serializable {

    private String bgColor;
    private String content;
    private String fontColor;
    private String icon;
    private String location;
    private String locationName;
    private String title;

    public String getBgColor() {
        return bgColor;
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

    public String getLocation() {
        return location;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getTitle() {
        return title;
    }
}
