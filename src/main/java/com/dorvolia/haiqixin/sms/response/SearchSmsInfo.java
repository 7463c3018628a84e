/*
 * Holds one SMS contact as four strings, filled through the setters when built locally or by JSON
 * parsing when received. There are no checks, so any field may be null.
 */
package com.dorvolia.haiqixin.sms.response;

import java.io.Serializable;

/**
 * An SMS contact: id, phone, head image and type ("1" known, "2" typed in).
 */
public class SearchSmsInfo implements Serializable {
    private String id;
    private String phone;
    private String headImage;
    /**
     * Written through setType with the codes described above; it stays null if never set.
     */
    private String type;

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setType(String type) {
        this.type = type;
    }
}
