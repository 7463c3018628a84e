/*
 * Serializable holder for one banner entry: an image address, a path and a display flag, each read
 * and written through plain getters and setters.
 */
package com.dorvolia.haiqixin.work.bean;

import java.io.Serializable;

public class BannerInfo implements Serializable {

    /**
     * Defaults to false until setDisplay is called.
     */
    private boolean display;

    private String bannerUrl;

    private String path;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getPath() {
        return path;
    }

    public boolean isDisplay() {
        return display;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
