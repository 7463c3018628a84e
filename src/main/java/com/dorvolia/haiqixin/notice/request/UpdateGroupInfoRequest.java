/*
 * Serializable body for editing a group: the group's id plus its new name and head image, each a
 * public String with matching accessors.
 */
package com.dorvolia.haiqixin.notice.request;

import java.io.Serializable;

public class UpdateGroupInfoRequest implements Serializable{

    /**
     * Fields start null and stay null unless set.
     */
    public String headImage;

    public String id;

    public String name;

    public String getHeadImage() {
        return headImage;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
