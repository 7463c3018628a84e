/*
 * Wraps the list of group records from a search. The setter stores the given list reference as-is,
 * and the list is null until set.
 */
package com.dorvolia.haiqixin.search.response;

import com.dorvolia.haiqixin.notice.response.CreateGroupResponses;

import java.io.Serializable;
import java.util.List;

public class SearchMoreGroupResponse implements Serializable {
    private List<CreateGroupResponses> records;//群信息

    public List<CreateGroupResponses> getRecords() {
        return records;
    }

    public void setRecords(List<CreateGroupResponses> records) {
        this.records = records;
    }
}
