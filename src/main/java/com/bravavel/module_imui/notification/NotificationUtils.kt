/*
 * Creates the app's high-importance notification channel on Android 8.0 and later. Instances come
 * only from buildNotification, which stores the application context; initNotification returns the
 * same instance so calls can chain.
 */
package com.bravavel.module_imui.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

/**
 * 本地通知：initNotification 为应用建好通知渠道(渠道名为 title)
 */
class NotificationUtils private constructor(
    private val context: Context,
    private val title: String,
    private val smallIcon: Int,
    private val config: NotificationConfig?
) {

    fun initNotification(): NotificationUtils {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Below API 26 there are no channels; an existing channel is left untouched, so a later
        // title change will not rename it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, config?.title ?: title, NotificationManager.IMPORTANCE_HIGH)
            )
        }
        return this
    }

    companion object {
        const val CHANNEL_ID = "im_message"

        fun buildNotification(context: Context, title: String, smallIcon: Int, config: NotificationConfig?): NotificationUtils {
            return NotificationUtils(context.applicationContext, title, smallIcon, config)
        }
    }
}
