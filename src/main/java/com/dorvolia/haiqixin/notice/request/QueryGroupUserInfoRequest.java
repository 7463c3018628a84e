package com.dorvolia.haiqixin.notice.request;

import java.io.Serializable;

/**
 * Group and user of a group-user query; the controller sends the two ids as separate fields.
 */
public class QueryGroupUserInfoRequest implements Serializable {
    public String groupId;
    public String userId;
}
