/*
 * Exposes Android's NumberPicker to React as the "PickViewAndroid" component. The manager defines
 * no props or commands, so each instance is a plain NumberPicker created from the themed context.
 */
package com.melmedor.react.module.pickview;

import android.widget.NumberPicker;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

/**
 * "PickViewAndroid": a single-wheel picker.
 */
public class PickViewAndroidManager extends SimpleViewManager<NumberPicker> {

    @Override
    public String getName() {
        return "PickViewAndroid";
    }

    @Override
    protected NumberPicker createViewInstance(ThemedReactContext reactContext) {
        return new NumberPicker(reactContext);
    }
}
