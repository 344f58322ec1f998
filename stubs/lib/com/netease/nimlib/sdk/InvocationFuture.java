// Stub: replaces the NetEase NIM SDK interface com.netease.nimlib.sdk.InvocationFuture.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
