/*
 * Serializable request base whose instances start with a fixed appId and appKey.
 */
package com.dorvolia.haiqixin.base;

import java.io.Serializable;

public class BaseRequest implements Serializable {

    public int appId = 52;

    public String appKey = "YOUR_APP_KEY";
}
