/*
 * Reads the status bar and action bar heights in pixels from system resources and the activity
 * theme, returning 0 when either value cannot be found.
 */
package ydk.core.utils;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;

/**
 * Heights of the system bars, in px.
 */
public class SystemUtils {
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier gives 0 when the platform has no such dimen, so the lookup is skipped and
        // 0 is returned.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * The action bar height of the activity's theme.
     */
    public static int getTopBarHeight(Activity activity) {
        TypedValue value = new TypedValue();
        if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, activity.getResources().getDisplayMetrics());
        }
        return 0;
    }
}
