/*
 * Lets JavaScript report a caught error to Bugly: the message gets a fixed suffix, is wrapped in a
 * new Exception and posted as a handled exception.
 */
package com.melmedor.react.module;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.tencent.bugly.crashreport.CrashReport;

public class BuglyModule extends ReactContextBaseJavaModule {
    public BuglyModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override 
    @NonNull
    public String getName() {
        return "BuglyModule";
    }

    @ReactMethod
    public void reportErrorInfo(String info) {
        // Any failure in the reporter is swallowed, so the call never throws back into the bridge.
        try {
            CrashReport.postCatchedException(new Exception(info + "RN报告异常### "));
        } catch (Throwable th) {
        }
    }
}
