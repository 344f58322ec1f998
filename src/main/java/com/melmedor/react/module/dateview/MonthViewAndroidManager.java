/*
 * React Native view manager "MonthViewAndroid" that creates a row of two NumberPicker wheels:
 * years 1900 to 2100, then months 1 to 12. Both start on the current year and month.
 */
package com.melmedor.react.module.dateview;

import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

import java.util.Calendar;

/**
 * "MonthViewAndroid": a year-month picker (two wheels, opened on the current month).
 */
public class MonthViewAndroidManager extends SimpleViewManager<LinearLayout> {

    @Override
    public String getName() {
        return "MonthViewAndroid";
    }

    @Override
    protected LinearLayout createViewInstance(ThemedReactContext reactContext) {
        Calendar now = Calendar.getInstance();
        LinearLayout layout = new LinearLayout(reactContext);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(wheel(reactContext, 1900, 2100, now.get(Calendar.YEAR)));
        // Calendar.MONTH counts from 0, so +1 maps January to 1.
        layout.addView(wheel(reactContext, 1, 12, now.get(Calendar.MONTH) + 1));
        return layout;
    }

    private static NumberPicker wheel(ThemedReactContext context, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // The value is set after the range so it is placed within the limits already set.
        picker.setValue(value);
        return picker;
    }
}
