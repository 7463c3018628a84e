/*
 * Serializable group of SearchResultTagInfo entries labeled with an int type. Until the setters
 * run, the list is null and the type is 0.
 */
package com.dorvolia.haiqixin.bean.search;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchResultTag implements Serializable {

    private ArrayList<SearchResultTagInfo> list;
    /**
     * Plain int with no range check; any value passed to setType is stored as is.
     */
    private int type;

    public ArrayList<SearchResultTagInfo> getList() {
        return list;
    }

    public int getType() {
        return type;
    }

    public void setList(ArrayList<SearchResultTagInfo> list) {
        this.list = list;
    }

    public void setType(int type) {
        this.type = type;
    }
}
