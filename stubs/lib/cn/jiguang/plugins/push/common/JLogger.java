// Stub: replaces the forked JPush plugin's cn.jiguang.plugins.push.common.JLogger (its log helper), over android.util.Log.
package cn.jiguang.plugins.push.common;

import android.util.Log;

public class JLogger {
    private static final String TAG = "JPushModule";

    public static void w(String message) {
        Log.w(TAG, message);
    }
}
