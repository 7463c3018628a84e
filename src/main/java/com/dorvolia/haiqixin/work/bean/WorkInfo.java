/*
 * Serializable container for workbench data. It groups one common-apps entry, the list of all
 * applications and the list of banners, each with plain getters and setters and no checks or
 * copies.
 */
package com.dorvolia.haiqixin.work.bean;

import java.io.Serializable;
import java.util.List;

public class WorkInfo implements Serializable {

    /**
     * 常用应用
     */
    private AppInfo commonAppList;

    /**
     * 所有应用
     */
    private List<AppInfo> applicationVoList;

    /**
     * 广告轮播
     */
    private List<BannerInfo> sysBannerList;

    /**
     * Returns the stored list itself, so changes made through it show up in this object. The list
     * is null until it is set.
     */
    public List<AppInfo> getApplicationVoList() {
        return applicationVoList;
    }

    /**
     * Holds a single AppInfo, not a collection; only the other two fields hold lists.
     */
    public AppInfo getCommonAppList() {
        return commonAppList;
    }

    public List<BannerInfo> getSysBannerList() {
        return sysBannerList;
    }

    public void setApplicationVoList(List<AppInfo> applicationVoList) {
        this.applicationVoList = applicationVoList;
    }

    public void setCommonAppList(AppInfo commonAppList) {
        this.commonAppList = commonAppList;
    }

    public void setSysBannerList(List<BannerInfo> sysBannerList) {
        this.sysBannerList = sysBannerList;
    }
}
