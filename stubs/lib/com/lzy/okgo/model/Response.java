// Replaces OkGo 3 (com.lzy.okgo.model.Response): written from the project's calls.
package com.lzy.okgo.model;

/** A finished request: the converted body (when there is one), the HTTP code and the error. */
public final class Response<T> {
    private T body;
    private Throwable throwable;
    private int code = -1;
    private okhttp3.Response rawResponse;

    public static <T> Response<T> success(T body, okhttp3.Response raw) {
        Response<T> r = new Response<>();
        r.body = body;
        r.setRaw(raw);
        return r;
    }

    public static <T> Response<T> error(T body, okhttp3.Response raw, Throwable throwable) {
        Response<T> r = new Response<>();
        r.body = body;
        r.throwable = throwable;
        r.setRaw(raw);
        return r;
    }

    private void setRaw(okhttp3.Response raw) {
        rawResponse = raw;
        if (raw != null) code = raw.code();
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public Throwable getException() {
        return throwable;
    }

    public boolean isSuccessful() {
        return throwable == null;
    }

    public okhttp3.Response getRawResponse() {
        return rawResponse;
    }
}
