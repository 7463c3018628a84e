package com.dorvolia.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Content of a group reminder (action "200"): what happened ("add", "remove", "quit", "update"),
 * the users it names, and the text to show (simple HTML).
 */
public class NoticeMsgResponse implements Serializable {

    public String code;
    public List<String> uids;
    private String message;

    public String getMessage() {
        return message;
    }
}
