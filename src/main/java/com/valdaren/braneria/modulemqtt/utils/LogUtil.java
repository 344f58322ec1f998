/*
 * Static wrappers that send error, info and debug messages to Android's Log under one shared fixed
 * tag.
 */
package com.valdaren.braneria.modulemqtt.utils;

import android.util.Log;

public class LogUtil {
    public static final String TAG = "ALDER MQTT -> ";
    public static void e(String message) {
       Log.e(TAG, message);
    }


    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
