package ydk.share;

import android.content.Context;

/**
 * Keeps the application context that shares fall back on when the caller gives none.
 */
public class YdkShareSDK {
    private static Context context;

    public static void init(Context context) {
        YdkShareSDK.context = context.getApplicationContext();
    }

    static Context getContext() {
        return context;
    }
}
