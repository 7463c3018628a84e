/*
 * Plain record for a tab: an id, a title, an int icon and a Class stored in fragment. The
 * constructor copies all four arguments into public, mutable fields.
 */
package com.dorvolia.haiqixin.bean;

public class Tab {

    public String id;
    public String title;
    public int icon;
    public Class fragment;

    public Tab(String id, String title, int icon, Class fragment) {
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.fragment = fragment;
    }
}
