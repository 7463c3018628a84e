package com.dorvolia.base.image;

import java.io.Serializable;

/**
 * Content of a voice message: the clip's url (a local path until it is uploaded) and its length in
 * seconds.
 */
public class FileAttachment implements Serializable {

    private String url;
    private int time;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
