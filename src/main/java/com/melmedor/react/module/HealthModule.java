package com.melmedor.react.module;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;

import javax.annotation.Nonnull;

public class HealthModule extends ReactContextBaseJavaModule {
    public HealthModule(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override 
    @Nonnull
    public String getName() {
        return "HealthModule";
    }

    @ReactMethod
    public void getStepCount(String str, Promise promise) {
        // Always resolves 0, whatever string is passed.
        promise.resolve(0);
    }

    @ReactMethod
    public void whiteSetting() {
        if (getCurrentActivity() != null) {
            UiThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }
}
