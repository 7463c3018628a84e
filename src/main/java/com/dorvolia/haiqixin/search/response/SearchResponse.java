/*
 * Holds the result of a combined search as two separate lists, one of friend entries and one of
 * group entries. Each list is stored and returned by reference, and stays null until its setter is
 * called.
 */
package com.dorvolia.haiqixin.search.response;

import com.dorvolia.haiqixin.contact.response.OrgInfo;
import com.dorvolia.haiqixin.notice.response.CreateGroupResponses;

import java.io.Serializable;
import java.util.List;

public class SearchResponse implements Serializable {

    private List<OrgInfo> friendVoList; //好友信息
    private List<CreateGroupResponses> groupVoList;//群信息

    public List<OrgInfo> getFriendVoList() {
        return friendVoList;
    }

    public List<CreateGroupResponses> getGroupVoList() {
        return groupVoList;
    }

    public void setFriendVoList(List<OrgInfo> friendVoList) {
        this.friendVoList = friendVoList;
    }

    public void setGroupVoList(List<CreateGroupResponses> groupVoList) {
        this.groupVoList = groupVoList;
    }
}
