/*
 * Exposes one React Native method that converts a JS parameter map into a join-parameters model
 * and opens the live video activity with it, under the module name JS uses to look it up.
 */
package com.melmedor.react.module;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.UiThreadUtil;
import com.google.gson.JsonSyntaxException;
import com.braneria.webrtc.model.LLJoinParamsModel;
import com.braneria.webrtc.ui.activity.LiveActivity;

import ydk.react.ReactUtils;

/**
 * 视频连麦组件
 */
public class LiveModule extends ReactContextBaseJavaModule {
    private final String NAME = "LiveModule";

    public LiveModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void joinRoom(ReadableMap map, Promise promise) {
        try {
            LLJoinParamsModel bean = ReactUtils.mapToObject(map, LLJoinParamsModel.class);
            // The promise resolves as soon as the map converts, before the activity launches, so
            // JS learns only that parsing succeeded.
            promise.resolve(null);
            UiThreadUtil.runOnUiThread(() -> {
                // The current activity is read again on the UI thread; if there is none by then,
                // nothing is started and JS is not told.
                if (getCurrentActivity() != null) {
                    LiveActivity.Companion.start(getCurrentActivity(), bean);
                }
            });
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            promise.reject(e);
        }

    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }
}
