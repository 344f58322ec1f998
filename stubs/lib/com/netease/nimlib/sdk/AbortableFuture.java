// Stub: replaces the NetEase NIM SDK interface com.netease.nimlib.sdk.AbortableFuture.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
