/*
 * Sends page lifecycle, result and login events from native code to JS as device events, using the
 * React context of the application's ReactNativeHost. Each public method builds a WritableMap and
 * hands it to emit. emit drops the event when there is no host or instance manager. When the React
 * context is not ready, emit retries once after 100 ms and drops the event if the context is still
 * missing.
 */
package com.melmedor.react;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.tencent.bugly.crashreport.BuglyLog;

public class EventEmitter {


    /**
     * These strings are the event names JS receives.
     */
    private static final String ComponentDidDisappear="ComponentDidDisappear";
    private static final String ComponentDidAppear="ComponentDidAppear";
    private static final String ComponentReceiveResult="ComponentReceiveResult";
    private static final String ChangeLoginResult="onChangeLogin";

    /**
     * When null, emit returns without sending anything.
     */
    @Nullable
    private ReactNativeHost reactNativeHost;

    public EventEmitter(@Nullable ReactNativeHost reactNativeHost) {
        this.reactNativeHost = reactNativeHost;
    }

    /**
     * 隐藏RN
     */
    public void emitComponentDidDisappear(String componentId, String componentName) {
        WritableMap params = Arguments.createMap();
        params.putString("componentId", componentId);
        params.putString("componentName", componentName);
        emit(ComponentDidDisappear,params);
    }

    /**
     * 显示RN
     */
    public void emitComponentDidAppear(String componentId, String componentName) {
        WritableMap params = Arguments.createMap();
        params.putString("componentId", componentId);
        params.putString("componentName", componentName);
        emit(ComponentDidAppear,params);
    }

    /**
     * RN 页面接收结果
     */
    public void emitComponentReceiveResult(String componentId, Bundle bundle) {
        WritableMap params = Arguments.createMap();
        params.putString("componentId", componentId);
        // The Bundle is converted to a JS map under "data", beside the target page id.
        params.putMap("data", Arguments.fromBundle(bundle));
        emit(ComponentReceiveResult,params);
    }

    /**
     * 登录状态改变
     */
    public void emitChangeLoginResult() {
        WritableMap data = Arguments.createMap();
        // This event always reports isLogin as false.
        data.putBoolean("isLogin",false);
        emit(ChangeLoginResult,data);
    }

    private void emitInBackgroud(String eventName, WritableMap wm) {
    }

    private void emit(String eventName, WritableMap wm) {
        if (null == reactNativeHost) {
            return;
        }

        final ReactInstanceManager reactInstanceManager = reactNativeHost.getReactInstanceManager();
        if (reactInstanceManager == null) {
            return;
        }

        ReactContext reactContext = reactInstanceManager.getCurrentReactContext();
        if (reactContext == null) {
            // React 上下文尚未就绪时延迟重试一次
            new Handler().postDelayed(() -> {

                ReactContext retryContext = reactInstanceManager.getCurrentReactContext();
                if (retryContext == null) {
                    Log.e("EventEmitter", "emit: reactContext is null");
                    BuglyLog.w("EventEmitter", "emit: reactContext is null");
                    return;
                }
                retryContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                        .emit(eventName, wm);
            }, 100);
        } else {
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(eventName, wm);
        }
    }

}
