/*
 * Wraps a list of NewContactInfo entries as records; the public field, its getter and its setter
 * all reach the same list reference.
 */
package com.dorvolia.haiqixin.contact.response;

import java.io.Serializable;
import java.util.List;

public class NewContactResponse implements Serializable {

    public List<NewContactInfo> records;

    public List<NewContactInfo> getRecords() {
        return records;
    }

    public void setRecords(List<NewContactInfo> records) {
        this.records = records;
    }
}
