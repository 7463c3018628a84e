/*
 * Holds one SearchSmsInfo in a private field reachable only through its accessors. Serializing
 * this holder needs that value to be serializable too.
 */
package com.dorvolia.haiqixin.notice.event;

import com.dorvolia.haiqixin.sms.response.SearchSmsInfo;

import java.io.Serializable;

public class SmsEvent implements Serializable {

    private SearchSmsInfo roomInfo;

    public SearchSmsInfo getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(SearchSmsInfo roomInfo) {
        this.roomInfo = roomInfo;
    }
}
