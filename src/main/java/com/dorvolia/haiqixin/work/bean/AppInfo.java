package com.dorvolia.haiqixin.work.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A work app, or a group of them: a tab of the work screen lists its children.
 */
public class AppInfo implements Serializable {

    private String appName;
    private List<AppInfo> children;

    public String getAppName() {
        return appName;
    }

    public List<AppInfo> getChildren() {
        return children;
    }
}
