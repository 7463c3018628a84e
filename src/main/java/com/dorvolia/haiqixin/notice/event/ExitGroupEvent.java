/*
 * Serializable holder of one group id, reachable both through the public field and through its
 * accessors.
 */
package com.dorvolia.haiqixin.notice.event;

import java.io.Serializable;

public class ExitGroupEvent implements Serializable {

    public String groupId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
