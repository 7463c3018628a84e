package com.dorvolia.haiqixin.network.model;

import java.io.Serializable;

/**
 * Network state for the tip bars: 1 no network, 2 Wi-Fi reachable, 4 ping failed.
 */
public class NetEvent implements Serializable {

    private int type;

    public NetEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
