/*
 * Holds a decoded server reply. Each request's bodyType names BaseResp with its own T, so data is
 * read as that type, and ok tells whether the call succeeded.
 */
package com.oblaria.httpclient.model;

import app.chat.net.ApiResponse;

/**
 * The server's reply: whether it is ok, its message, and its data.
 */
public class BaseResp<T> implements ApiResponse {

    private boolean ok;
    private String msg;
    private T data;

    public boolean isOk() {
        return ok;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
