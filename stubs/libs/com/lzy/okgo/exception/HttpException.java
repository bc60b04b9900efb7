// Stand-in for OkGo (not served): an HTTP-level failure.
package com.lzy.okgo.exception;

public class HttpException extends RuntimeException {
    public HttpException(String message) {
        super(message);
    }
}
