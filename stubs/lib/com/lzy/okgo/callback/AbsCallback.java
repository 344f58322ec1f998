// Replaces OkGo 3 (com.lzy.okgo.callback.AbsCallback): written from the project's calls.
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> implements Callback<T> {
    @Override
    public void onError(Response<T> response) {
        // Logs with Log.w, where OkGo prints the stack trace.
        if (response.getException() != null) Log.w("OkGo", "request failed", response.getException());
    }

    @Override
    public void onFinish() {
    }
}
