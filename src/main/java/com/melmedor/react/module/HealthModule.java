/*
 * Exposes step counting to JavaScript as HealthModule: the constructor starts StepManage's shared
 * step counter when the module is created, getStepCount resolves a promise with that counter's
 * value for the given date, and whiteSetting opens a whitelist settings screen.
 */
package com.melmedor.react.module;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;
import com.dorlaria.step.StepManage;
import com.dorlaria.step.white.WhiteUtile;

import javax.annotation.Nonnull;

public class HealthModule extends ReactContextBaseJavaModule {
    public HealthModule(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
        StepManage.getStepManage().startStep(reactContext, null);
    }

    @Override 
    @Nonnull
    public String getName() {
        return "HealthModule";
    }

    @ReactMethod
    public void getStepCount(String date, Promise promise) {
        promise.resolve(StepManage.getStepManage().getStepCount(date));
    }

    @ReactMethod
    public void whiteSetting() {
        // Does nothing when no activity is in front; the screen is opened on the UI thread because
        // bridge methods are not called on it.
        if (getCurrentActivity() != null) {
            UiThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WhiteUtile.enterWhiteListSetting(getCurrentActivity());
                }
            });
        }
    }
}
