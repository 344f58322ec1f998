/*
 * React Native module registered under the name "LocalPushConfigModule"; it declares no
 * @ReactMethod, so JavaScript sees no callable methods.
 */
package com.melmedor.react.module;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * React module "LocalPushConfigModule", registered by NativeMainPackage.
 */
public class LocalPushConfigModule extends ReactContextBaseJavaModule {

    public LocalPushConfigModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        // JavaScript looks this module up under this exact string.
        return "LocalPushConfigModule";
    }
}
