/*
 * Serializable node that can stand for an organisation unit or a person: sysOrgTreeList nests
 * child OrgInfo entries to any depth, and postUserVoList holds OrgPort posts. id and userId act as
 * aliases. Each of their setters writes both fields, and getId and getUserId fall back to the
 * other field when their own is empty. getName falls back to userName in the same way. equals and
 * hashCode use only getId(), so set membership and list lookups depend on that merged identifier,
 * not on name, check state or children.
 */
package com.dorvolia.haiqixin.contact.response;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class OrgInfo implements Serializable {
    private String count;
    private boolean externalFlag;
    private String groupRole;
    private String headImage;
    private String id;
    /**
     * Selection state stored on the object; equals ignores it, so toggling it leaves an entry's
     * place in a set unchanged.
     */
    private boolean isCheck;
    private boolean isGroupMember;
    private String name;
    private String parentId;
    private List<OrgPort> postUserVoList;
    private String showType;
    private List<OrgInfo> sysOrgTreeList;
    private String userId;
    private String userName;

    /**
     * Comparing getId() rather than the field means an entry with only userId "u1" equals one with
     * only id "u1"; two entries whose ids are both empty and userIds both null also compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OrgInfo orgInfo = (OrgInfo) o;
        return Objects.equals(getId(), orgInfo.getId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    public String getCount() {
        return count;
    }

    public String getGroupRole() {
        return groupRole;
    }

    public String getHeadImage() {
        return headImage;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so id "" with userId "u1" returns "u1"; if both
     * are empty, userId is returned as is, which may be null.
     */
    public String getId() {
        return TextUtils.isEmpty(id) ? userId : id;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? userName : name;
    }

    public String getParentId() {
        return parentId;
    }

    public List<OrgPort> getPostUserVoList() {
        return postUserVoList;
    }

    public String getShowType() {
        return showType;
    }

    public List<OrgInfo> getSysOrgTreeList() {
        return sysOrgTreeList;
    }

    public String getUserId() {
        return TextUtils.isEmpty(userId) ? id : userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isExternalFlag() {
        return externalFlag;
    }

    public boolean isGroupMember() {
        return isGroupMember;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setExternalFlag(boolean externalFlag) {
        this.externalFlag = externalFlag;
    }

    public void setGroupMember(boolean groupMember) {
        isGroupMember = groupMember;
    }

    public void setGroupRole(String groupRole) {
        this.groupRole = groupRole;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    /**
     * Writes both fields so getId and getUserId agree afterwards; a later setUserId overwrites
     * both again, so the last of the two setters called wins.
     */
    public void setId(String id) {
        this.id = id;
        this.userId = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPostUserVoList(List<OrgPort> postUserVoList) {
        this.postUserVoList = postUserVoList;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setSysOrgTreeList(List<OrgInfo> sysOrgTreeList) {
        this.sysOrgTreeList = sysOrgTreeList;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        this.id = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
