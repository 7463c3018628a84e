/*
 * Serializable result of an upload: a file name, a numeric image id and a URL, as public fields
 * with accessors.
 */
package com.dorvolia.haiqixin.notice.bean;

import java.io.Serializable;

public class UploadResponse implements Serializable {

    public String fileName;
    /**
     * A primitive long, so it reads 0 rather than null when no value was set.
     */
    public long img_id;
    public String url;

    public String getFileName() {
        return fileName;
    }

    public long getImg_id() {
        return img_id;
    }

    public String getUrl() {
        return url;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setImg_id(long img_id) {
        this.img_id = img_id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
