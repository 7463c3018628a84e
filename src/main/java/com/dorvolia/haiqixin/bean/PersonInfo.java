/*
 * Serializable record of a person's id, indicator, name and head strings. The fields are public
 * and also have plain getters and setters, which neither validate nor transform values, so each
 * field stays null until it is set.
 */
package com.dorvolia.haiqixin.bean;

import java.io.Serializable;

public class PersonInfo implements Serializable {

    public String id;
    public String indicator;
    public String name;
    public String head;

    public String getHead() {
        return head;
    }

    public String getId() {
        return id;
    }

    public String getIndicator() {
        return indicator;
    }

    public String getName() {
        return name;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndicator(String indicator) {
        this.indicator = indicator;
    }

    public void setName(String name) {
        this.name = name;
    }
}
