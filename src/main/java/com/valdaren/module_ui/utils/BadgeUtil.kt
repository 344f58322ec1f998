package com.valdaren.module_ui.utils

import android.content.Context
import android.content.Intent

object BadgeUtil {
    /**
     * Shows [count] on the launcher icon through the launcher badge broadcast
     * (0 clears it). [iconRes] is kept for launchers that redraw the icon; 0 means the app icon.
     */
    @JvmStatic
    fun setBadgeCount(context: Context?, count: Int, iconRes: Int) {
        context ?: return
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)?.component?.className
            ?: return
        val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE")
            .putExtra("badge_count", count.coerceAtLeast(0))
            .putExtra("badge_count_package_name", context.packageName)
            .putExtra("badge_count_class_name", launcher)
        if (iconRes != 0) intent.putExtra("badge_icon_res", iconRes)
        context.sendBroadcast(intent)
    }
}
