package com.dorvolia.haiqixin.sdk.android.model;

/**
 * The server's answer to a SentBody, e.g. code "200" for a bind, "401"/"402" for a refused one.
 */
public class ReplyBody {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
