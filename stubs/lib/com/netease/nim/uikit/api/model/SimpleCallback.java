// Stub: replaces the NetEase UIKit class com.netease.nim.uikit.api.model.SimpleCallback.
package com.netease.nim.uikit.api.model;

public abstract class SimpleCallback<T> {
    public abstract void onResult(boolean success, T result, int code);
}
