/*
 * Serializable holder for five string values (package link, latest version, comment text, update
 * type and version name). The fields are private, so the setters are the only way code fills them,
 * and nothing here validates them.
 */
package com.dorvolia.haiqixin.main.response;

import java.io.Serializable;

public class UpgradeResponse implements Serializable {

	private String apkUrl;
	private String lastVersion;
	private String updateComment;
	/**
	 * A plain string; this class enforces no set of allowed values, and it stays null until set.
	 */
	private String updateType;
	private String versionName;

	public String getApkUrl() {
		return apkUrl;
	}

	public String getLastVersion() {
		return lastVersion;
	}

	public String getUpdateComment() {
		return updateComment;
	}

	public String getUpdateType() {
		return updateType;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setApkUrl(String apkUrl) {
		this.apkUrl = apkUrl;
	}

	public void setLastVersion(String lastVersion) {
		this.lastVersion = lastVersion;
	}

	public void setUpdateComment(String updateComment) {
		this.updateComment = updateComment;
	}

	public void setUpdateType(String updateType) {
		this.updateType = updateType;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}
}
