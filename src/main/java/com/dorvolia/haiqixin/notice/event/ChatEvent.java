package com.dorvolia.haiqixin.notice.event;

import com.dorvolia.haiqixin.dao.entitiy.RoomInfo;

import java.io.Serializable;

/**
 * Tells the conversation list that a chat with this room was opened.
 */
public class ChatEvent implements Serializable {

    private RoomInfo roomInfo;

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }
}
