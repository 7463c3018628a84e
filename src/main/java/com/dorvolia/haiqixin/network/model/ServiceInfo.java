package com.dorvolia.haiqixin.network.model;

import java.io.Serializable;

/**
 * Answer of the cloud service query: the service name, "single" for the ship server.
 */
public class ServiceInfo implements Serializable {
    private String service;

    public String getService() {
        return service;
    }
}
