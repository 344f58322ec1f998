// Replaces OkGo 3 (com.lzy.okgo.request.PostRequest): written from the project's calls.
package com.lzy.okgo.request;

import org.json.JSONObject;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    /**
     * Sent when upJson is not called, whereas OkGo would post an empty form.
     */
    private String json = "{}";

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }

    public PostRequest<T> upJson(JSONObject json) {
        this.json = json.toString();
        return this;
    }

    @Override
    protected okhttp3.Request.Builder method(okhttp3.Request.Builder builder) {
        return builder.post(json(json));
    }
}
