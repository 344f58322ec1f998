/*
 * React Native view manager "DateViewAndroid" that creates a plain Android DatePicker for each
 * instance.
 */
package com.melmedor.react.module.dateview;

import android.widget.DatePicker;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

/**
 * "DateViewAndroid": a year-month-day picker.
 */
public class DateViewAndroidManager extends SimpleViewManager<DatePicker> {

    @Override
    public String getName() {
        // JavaScript must use this exact name for the component.
        return "DateViewAndroid";
    }

    @Override
    protected DatePicker createViewInstance(ThemedReactContext reactContext) {
        return new DatePicker(reactContext);
    }
}
