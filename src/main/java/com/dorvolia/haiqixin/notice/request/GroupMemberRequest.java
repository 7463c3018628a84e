/*
 * Serializable request naming a group by id together with department ids and user ids. All three
 * are held in private fields reachable only through the accessors.
 */
package com.dorvolia.haiqixin.notice.request;

import java.io.Serializable;
import java.util.List;

public class GroupMemberRequest implements Serializable {

    private String groupId;

    private List<String> deptIdList;

    private List<String> userIdList;

    public List<String> getDeptIdList() {
        return deptIdList;
    }

    public String getGroupId() {
        return groupId;
    }

    public List<String> getUserIdList() {
        return userIdList;
    }

    /**
     * Setters store the given list reference without copying, so later edits to that list show
     * through this request.
     */
    public void setDeptIdList(List<String> deptIdList) {
        this.deptIdList = deptIdList;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setUserIdList(List<String> userIdList) {
        this.userIdList = userIdList;
    }
}
