// Stand-in for OkGo (not served): outcome of a request, a body or an exception.
package com.lzy.okgo.model;

public class Response<T> {
    private T body;
    private Throwable exception;

    public static <T> Response<T> success(T body) {
        Response<T> r = new Response<>();
        r.body = body;
        return r;
    }

    public static <T> Response<T> error(Throwable exception) {
        Response<T> r = new Response<>();
        r.exception = exception;
        return r;
    }

    public boolean isSuccessful() { return exception == null; }

    public T body() { return body; }

    public T getBody() { return body; }

    public void setBody(T body) { this.body = body; }

    public Throwable getException() { return exception; }

    public void setException(Throwable exception) { this.exception = exception; }
}
