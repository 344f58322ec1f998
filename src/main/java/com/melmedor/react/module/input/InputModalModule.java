/*
 * Exposes a native module to React Native under the name "InputModalModule". It declares no
 * methods of its own that JavaScript can call, so JavaScript can resolve the module name but gets
 * no functions from this class.
 */
package com.melmedor.react.module.input;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * React module "InputModalModule", registered by NativeMainPackage.
 */
public class InputModalModule extends ReactContextBaseJavaModule {

    public InputModalModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "InputModalModule";
    }
}
