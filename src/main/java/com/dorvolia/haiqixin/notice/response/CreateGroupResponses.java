package com.dorvolia.haiqixin.notice.response;

import com.dorvolia.haiqixin.network.model.BaseResponse;

/**
 * Group record from the server. memberNum and notDisturbFlag stay strings, not parsed values, and
 * inGroup is false until set.
 */
public class CreateGroupResponses extends BaseResponse {

    public String id;
    public String name;
    public String headImage;
    public String memberNum;
    public String notDisturbFlag;
    public boolean inGroup;

    public String getHeadImage() {
        return headImage;
    }

    public String getId() {
        return id;
    }

    public String getMemberNum() {
        return memberNum;
    }

    public String getName() {
        return name;
    }

    public String getNotDisturbFlag() {
        return notDisturbFlag;
    }

    public boolean isInGroup() {
        return inGroup;
    }

    /**
     * Writes the code field inherited from BaseResponse, the same one getCode returns.
     */
    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String getCode() {
        return code;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInGroup(boolean inGroup) {
        this.inGroup = inGroup;
    }

    public void setMemberNum(String memberNum) {
        this.memberNum = memberNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotDisturbFlag(String notDisturbFlag) {
        this.notDisturbFlag = notDisturbFlag;
    }
}
