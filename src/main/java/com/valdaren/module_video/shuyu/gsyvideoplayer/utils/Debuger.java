package com.valdaren.module_video.shuyu.gsyvideoplayer.utils;

import android.util.Log;

/** Debug log of the player; off after {@link #disable()}. */
public class Debuger {
    private static boolean sDebug = true;

    public static void disable() {
        sDebug = false;
    }

    public static void printfLog(String log) {
        if (sDebug) Log.i("GSYVideo", log);
    }
}
