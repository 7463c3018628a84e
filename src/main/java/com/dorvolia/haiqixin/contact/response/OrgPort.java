/*
 * Serializable pair of a post name and a leader flag, with leader false until set; OrgInfo keeps a
 * list of these in postUserVoList.
 */
package com.dorvolia.haiqixin.contact.response;

import java.io.Serializable;

public class OrgPort implements Serializable {
    private boolean leader;
    private String postName;

    public String getPostName() {
        return postName;
    }

    public boolean isLeader() {
        return leader;
    }

    public void setLeader(boolean leader) {
        this.leader = leader;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }
}
