/*
 * Serializable holder for one chat row. It keeps the stored MessageInfo, an optional image
 * attachment, whether the message was received or sent, two integer type codes and whether to draw
 * the avatar. Callers fill it through setters; nothing checks that the fields agree with each
 * other.
 */
package com.dorvolia.haiqixin.notice.bean;

import com.dorvolia.base.image.ImageAttachment;
import com.dorvolia.haiqixin.dao.entitiy.MessageInfo;

import java.io.Serializable;

public class ChatMsg implements Serializable {

    /**
     * Null unless setAttachment is called, so text-only rows leave it empty and readers must
     * handle null.
     */
    private ImageAttachment attachment;
    private MessageInfo messageInfo;
    private boolean isReceiver;             //是否为接收的消息,false：发送的消息
    private int type;                       //接收消息的类型
    private int showType;                   //消息显示的类型
    /**
     * Starts as true, so a new message shows the avatar unless setShowHead(false) is called; the
     * other fields start at false, 0 or null.
     */
    private boolean isShowHead = true;      //是否展示头像

    public ImageAttachment getAttachment() {
        return attachment;
    }

    public MessageInfo getMessageInfo() {
        return messageInfo;
    }

    public int getShowType() {
        return showType;
    }

    public int getType() {
        return type;
    }

    public boolean isReceiver() {
        return isReceiver;
    }

    public boolean isShowHead() {
        return isShowHead;
    }

    public void setAttachment(ImageAttachment attachment) {
        this.attachment = attachment;
    }

    public void setMessageInfo(MessageInfo messageInfo) {
        this.messageInfo = messageInfo;
    }

    public void setReceiver(boolean receiver) {
        isReceiver = receiver;
    }

    public void setShowHead(boolean showHead) {
        isShowHead = showHead;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setType(int type) {
        this.type = type;
    }
}
