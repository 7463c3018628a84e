/*
 * Serializable wrapper around a CreateGroupResponses value. The field is public, so the getter and
 * setter are optional ways to reach the same reference.
 */
package com.dorvolia.haiqixin.notice.event;

import com.dorvolia.haiqixin.notice.response.CreateGroupResponses;

import java.io.Serializable;

public class GroupEvent implements Serializable{

    public CreateGroupResponses responses;

    public CreateGroupResponses getResponses() {
        return responses;
    }

    public void setResponses(CreateGroupResponses responses) {
        this.responses = responses;
    }
}
