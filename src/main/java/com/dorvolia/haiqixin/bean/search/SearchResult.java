/*
 * Serializable wrapper around a list of SearchResultTag groups. The getter returns the stored list
 * reference, which is null until setList runs.
 */
package com.dorvolia.haiqixin.bean.search;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchResult implements Serializable {

    private ArrayList<SearchResultTag> list;

    public ArrayList<SearchResultTag> getList() {
        return list;
    }

    public void setList(ArrayList<SearchResultTag> list) {
        this.list = list;
    }
}
