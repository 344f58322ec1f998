/*
 * Application subclass that calls Ydk.setup with this context and the string "{}" when the process
 * starts.
 */
package com.dorlaria.step.test;

import android.app.Application;

import ydk.core.Ydk;

public class StepTestApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Ydk.setup(this,"{}");
    }
}
