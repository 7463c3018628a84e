/*
 * Generic reply envelope holding status code, error code, message, success flag and a typed
 * result.
 */
package com.dorvolia.haiqixin.network.model;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {

    public String code;
    public String errorCode;
    public String message;
    public boolean success;
    public T result;

    public String getCode() {
        return code;
    }
}
