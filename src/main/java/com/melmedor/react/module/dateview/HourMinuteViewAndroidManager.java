/*
 * React Native view manager "HourMinuteViewAndroid" that creates a TimePicker for each instance.
 */
package com.melmedor.react.module.dateview;

import android.widget.TimePicker;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

/**
 * "HourMinuteViewAndroid": a 24-hour hour-minute picker.
 */
public class HourMinuteViewAndroidManager extends SimpleViewManager<TimePicker> {

    @Override
    public String getName() {
        return "HourMinuteViewAndroid";
    }

    @Override
    protected TimePicker createViewInstance(ThemedReactContext reactContext) {
        TimePicker picker = new TimePicker(reactContext);
        // Switched to 24-hour mode, so there is no AM/PM choice.
        picker.setIs24HourView(true);
        return picker;
    }
}
