package com.dorvolia.haiqixin.notice.response;

import com.dorvolia.haiqixin.dao.entitiy.MessageInfo;

import java.io.Serializable;

/**
 * @Description: 消息+群组+用户
 */
public class GroupUserInfo implements Serializable {

    /**
     * Bundles one message with its group and user. Any part may be null, since only the setters
     * fill them, so check each before use.
     */
    private CreateGroupResponses groupVo;
    private PersonInfo userVo;
    private MessageInfo messageInfo;

    public CreateGroupResponses getGroupVo() {
        return groupVo;
    }

    public MessageInfo getMessageInfo() {
        return messageInfo;
    }

    public PersonInfo getUserVo() {
        return userVo;
    }

    public void setGroupVo(CreateGroupResponses groupVo) {
        this.groupVo = groupVo;
    }

    public void setMessageInfo(MessageInfo messageInfo) {
        this.messageInfo = messageInfo;
    }

    public void setUserVo(PersonInfo userVo) {
        this.userVo = userVo;
    }
}
