package com.lzy.okgo.exception;

/**
 * Stand-in for OkGo's HttpException: the server answered with an HTTP error code.
 */
public class HttpException extends RuntimeException {

    public HttpException(int code, String message) {
        super("HTTP " + code + " " + message);
    }
}
