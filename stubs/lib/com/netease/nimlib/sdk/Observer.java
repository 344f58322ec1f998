// Stub: replaces the NetEase NIM SDK class com.netease.nimlib.sdk.Observer (an event listener).
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
