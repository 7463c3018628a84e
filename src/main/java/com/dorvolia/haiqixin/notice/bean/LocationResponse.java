package com.dorvolia.haiqixin.notice.bean;

import java.io.Serializable;

/**
 * Current position; also the JSON content of location messages.
 */
public class LocationResponse implements Serializable {
    private String location;

    public String getLocation() {
        return location;
    }
}
