// Stub: replaces the NetEase NIM SDK's futures of requests answered later: the answer reaches the callback through the main thread's queue.
package com.netease.nimlib.sdk.impl;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

/** A known answer delivered on the main thread after the caller returns; abort() before that drops it and runs onAbort. */
public class PostedFuture<T> implements AbortableFuture<T> {
    private final DoneFuture<T> answer;
    private final Runnable onAbort;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean aborted;
    private boolean delivered;

    public PostedFuture(DoneFuture<T> answer, Runnable onAbort) {
        this.answer = answer;
        this.onAbort = onAbort;
    }

    @Override
    public void setCallback(final RequestCallback<T> callback) {
        main.post(() -> {
            synchronized (PostedFuture.this) {
                if (aborted) {
                    return;
                }
                delivered = true;
            }
            answer.setCallback(callback);
        });
    }

    @Override
    public boolean abort() {
        synchronized (this) {
            if (aborted || delivered) {
                return false;
            }
            aborted = true;
        }
        if (onAbort != null) {
            onAbort.run();
        }
        return true;
    }
}
