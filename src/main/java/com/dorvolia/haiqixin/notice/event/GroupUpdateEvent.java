/*
 * Serializable holder of one CreateGroupResponses value in a public field, with a plain getter and
 * setter over the same reference.
 */
package com.dorvolia.haiqixin.notice.event;

import com.dorvolia.haiqixin.notice.response.CreateGroupResponses;

import java.io.Serializable;

public class GroupUpdateEvent implements Serializable {

    public CreateGroupResponses responses;

    public CreateGroupResponses getResponses() {
        return responses;
    }

    public void setResponses(CreateGroupResponses responses) {
        this.responses = responses;
    }
}
