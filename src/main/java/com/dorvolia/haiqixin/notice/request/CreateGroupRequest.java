/*
 * Serializable request body listing the department ids and user ids for a new group.
 */
package com.dorvolia.haiqixin.notice.request;

import java.io.Serializable;
import java.util.List;

public class CreateGroupRequest implements Serializable {

    public List<String> deptIdList;

    public List<String> userIdList;

    /**
     * getDeptId and setDeptId read and write deptIdList, and both lists stay null until set.
     */
    public List<String> getDeptId() {
        return deptIdList;
    }

    public List<String> getUserIdList() {
        return userIdList;
    }

    public void setDeptId(List<String> deptId) {
        this.deptIdList = deptId;
    }

    public void setUserIdList(List<String> userIdList) {
        this.userIdList = userIdList;
    }
}
