package com.dorvolia.base.image;

import java.io.Serializable;

/**
 * Content of an image message: the picture's url (a local path until it is uploaded) and its size.
 */
public class ImageAttachment implements Serializable {

    private int width;
    private int height;
    private String url;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
