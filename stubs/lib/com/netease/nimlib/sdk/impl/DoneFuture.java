// Stub: replaces the NetEase NIM SDK's futures: here every call completes at once, so the callback runs when it is set.
package com.netease.nimlib.sdk.impl;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

public class DoneFuture<T> implements AbortableFuture<T> {
    private final T result;
    private final int failCode;
    private final Throwable exception;

    private DoneFuture(T result, int failCode, Throwable exception) {
        this.result = result;
        this.failCode = failCode;
        this.exception = exception;
    }

    public static <T> DoneFuture<T> success(T result) {
        return new DoneFuture<>(result, 0, null);
    }

    public static <T> DoneFuture<T> failed(int code) {
        return new DoneFuture<>(null, code, null);
    }

    public static <T> DoneFuture<T> exception(Throwable e) {
        return new DoneFuture<>(null, 0, e);
    }

    @Override
    public void setCallback(RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        if (exception != null) {
            callback.onException(exception);
        } else if (failCode != 0) {
            callback.onFailed(failCode);
        } else {
            callback.onSuccess(result);
        }
    }

    /** Already completed: nothing left to abort. */
    @Override
    public boolean abort() {
        return false;
    }
}
