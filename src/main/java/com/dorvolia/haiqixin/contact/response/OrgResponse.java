/*
 * Pairs two lists of OrgInfo, sysOrgList and userList, with plain getters and setters. Both lists
 * hold the same type, so entries from either list compare by the merged id that OrgInfo.equals
 * uses.
 */
package com.dorvolia.haiqixin.contact.response;

import java.io.Serializable;
import java.util.List;

public class OrgResponse implements Serializable {

    private List<OrgInfo> sysOrgList;
    private List<OrgInfo> userList;

    public List<OrgInfo> getSysOrgList() {
        return sysOrgList;
    }

    public List<OrgInfo> getUserList() {
        return userList;
    }

    public void setSysOrgList(List<OrgInfo> sysOrgList) {
        this.sysOrgList = sysOrgList;
    }

    public void setUserList(List<OrgInfo> userList) {
        this.userList = userList;
    }
}
