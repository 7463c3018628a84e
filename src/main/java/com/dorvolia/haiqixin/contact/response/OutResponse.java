/*
 * Wraps a list of OutInfo entries as records; the public field, its getter and its setter all
 * share one list reference.
 */
package com.dorvolia.haiqixin.contact.response;

import java.io.Serializable;
import java.util.List;

public class OutResponse implements Serializable {

    public List<OutInfo> records;

    public List<OutInfo> getRecords() {
        return records;
    }

    public void setRecords(List<OutInfo> records) {
        this.records = records;
    }
}
