/*
 * Changes the activity window's system UI flags to lay content under a transparent status bar and
 * to switch its icons between dark and light. The icon methods flip only the light-status-bar flag
 * and keep the rest.
 */
package ydk.core.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar look: transparent over the content, with dark or light icons.
 */
public class StatusBarUtils {
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        // setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // translucent status off, hence both flag changes first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // The existing flags are kept, so an icon mode chosen earlier survives.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Dark icons, for a light page.
     */
    public static void StatusBarLightMode(Activity activity) {
        setDarkStatusIcon(activity, true);
    }

    /**
     * Light icons, for a dark page.
     */
    public static void StatusBarWhiteMode(Activity activity) {
        setDarkStatusIcon(activity, false);
    }

    public static void setDarkStatusIcon(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
