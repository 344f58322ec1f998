// Replaces OkGo 3 (com.lzy.okgo.request.base.Request): written from the project's calls (GET and POST with a JSON body).
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.RequestBody;

/** One request: built on OkGo's client with its common headers, run asynchronously, results posted to the main thread. */
public abstract class Request<T, R extends Request<T, R>> {
    protected final String url;
    protected Object tag;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    protected abstract okhttp3.Request.Builder method(okhttp3.Request.Builder builder);

    public void execute(final Callback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).tag(tag);
        for (Map.Entry<String, String> e : okGo.getCommonHeaders().headersMap.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        final okhttp3.Request request = method(builder).build();
        enqueue(okGo, request, callback, 0);
    }

    private void enqueue(final OkGo okGo, final okhttp3.Request request, final Callback<T> callback, final int attempt) {
        okGo.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Any IOException is retried unless the call was cancelled, up to retryCount extra
                // tries (4 tries at the default 3), while OkGo retries only socket timeouts.
                if (attempt < okGo.getRetryCount() && !call.isCanceled()) {
                    enqueue(okGo, request, callback, attempt + 1);
                    return;
                }
                deliver(callback, com.lzy.okgo.model.Response.<T>error(null, null, e), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                T body = null;
                Throwable error = null;
                try {
                    body = callback.convertResponse(response);
                } catch (Throwable t) {
                    error = t;
                } finally {
                    response.close();
                }
                // Any non-2xx code turns into an error after conversion, while OkGo fails only 404
                // and codes of 500 and above, before converting.
                if (error == null && !response.isSuccessful()) {
                    error = new IOException("HTTP " + response.code());
                }
                deliver(callback, error == null
                        ? com.lzy.okgo.model.Response.success(body, response)
                        : com.lzy.okgo.model.Response.error(body, response, error), error == null);
            }
        });
    }

    private static <T> void deliver(final Callback<T> callback, final com.lzy.okgo.model.Response<T> response, final boolean success) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }

    static RequestBody json(String json) {
        return RequestBody.create(okhttp3.MediaType.parse("application/json;charset=utf-8"), json);
    }
}
