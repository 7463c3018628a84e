package com.dorvolia.haiqixin.work.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A work app, or a group of them: a tab of the work screen lists its children. An app's page is
 * at path under the web address.
 */
public class AppInfo implements Serializable {

    private String appName;
    private List<AppInfo> children;
    private String path;

    public String getAppName() {
        return appName;
    }

    public List<AppInfo> getChildren() {
        return children;
    }

    public String getPath() {
        return path;
    }
}
