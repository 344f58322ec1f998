package ydk.core.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

/**
 * Reads the display cutout (notch) of the activity's window.
 */
public class LiuhaiUtils {
    private static DisplayCutout cutout(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return null;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets == null ? null : insets.getDisplayCutout();
    }

    public static boolean hasNotch(Activity activity) {
        DisplayCutout cutout = cutout(activity);
        return cutout != null && !cutout.getBoundingRects().isEmpty();
    }

    /**
     * Width and height in px of the first cutout; zeros when there is none.
     */
    public static int[] getNotchSize(Activity activity) {
        DisplayCutout cutout = cutout(activity);
        if (cutout == null || cutout.getBoundingRects().isEmpty()) {
            return new int[]{0, 0};
        }
        Rect rect = cutout.getBoundingRects().get(0);
        return new int[]{rect.width(), rect.height()};
    }
}
