/*
 * Serializable holder for three string values (channel, app code and version) with plain getters
 * and setters; the fields are also public, so code can read or write them directly without the
 * accessors.
 */
package com.dorvolia.haiqixin.main.request;

import java.io.Serializable;

public class UpgradeRequest implements Serializable {

	public String appChannel;
	public String appCode;
	public String version;

	public String getAppChannel() {
		return appChannel;
	}

	public String getAppCode() {
		return appCode;
	}

	public String getVersion() {
		return version;
	}

	public void setAppChannel(String appChannel) {
		this.appChannel = appChannel;
	}

	public void setAppCode(String appCode) {
		this.appCode = appCode;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
