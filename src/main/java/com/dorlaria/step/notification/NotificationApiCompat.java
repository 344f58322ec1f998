/*
 * Wraps a NotificationCompat.Builder to post one notification and later change its title and text.
 * The nested Builder creates the channel on Android 8 and above, then collects settings; builder()
 * turns them into an instance that builds the Notification once. startForeground and notify post
 * that built object. updateNotification rebuilds it from the kept builder with new text, so every
 * other setting carries over. Each of these records the id it used, and cancel removes only that
 * last id.
 */
package com.dorlaria.step.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Builds the step notification (with its channel on Android 8+) and keeps its builder for updates.
 */
public class NotificationApiCompat {
    private final NotificationManager manager;
    private final NotificationCompat.Builder builder;
    private Notification notification;
    /**
     * -1 means nothing has been shown yet, and cancel does nothing then.
     */
    private int shownId = -1;

    private NotificationApiCompat(Builder b) {
        this.manager = b.manager;
        this.builder = b.builder;
        // Built once here; startForeground and notify reuse this object until updateNotification
        // replaces it.
        this.notification = builder.build();
    }

    public void startForeground(Service service, int id) {
        // The id is stored only after the service call returns, so a failing call leaves the old
        // id.
        service.startForeground(id, notification);
        shownId = id;
    }

    public void notify(int id) {
        manager.notify(id, notification);
        shownId = id;
    }

    public void updateNotification(int id, String title, String text) {
        // Posting under the same id replaces the visible notification instead of adding a second
        // one.
        builder.setContentTitle(title).setContentText(text);
        notification = builder.build();
        manager.notify(id, notification);
        shownId = id;
    }

    /** Removes the notification last shown (the update download's, when it ends). */
    public void cancel() {
        // shownId is not reset afterwards, so a later cancel targets the same id again.
        if (shownId != -1) {
            manager.cancel(shownId);
        }
    }

    public static class Builder {
        private final NotificationManager manager;
        private final NotificationCompat.Builder builder;

        public Builder(Context context, NotificationManager manager, String channelId, CharSequence channelName, int icon) {
            this.manager = manager;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Channels exist only from API 26 on; below that, NotificationCompat ignores the
                // channel id. IMPORTANCE_MIN keeps the notification quiet and low in the shade.
                manager.createNotificationChannel(new NotificationChannel(channelId, channelName,
                        NotificationManager.IMPORTANCE_MIN));
            }
            // The small icon is set here because every notification needs one, whatever else the
            // caller sets.
            builder = new NotificationCompat.Builder(context, channelId).setSmallIcon(icon);
        }

        public Builder setContentIntent(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public Builder setTicker(CharSequence ticker) {
            builder.setTicker(ticker);
            return this;
        }

        public Builder setOngoing(boolean ongoing) {
            builder.setOngoing(ongoing);
            return this;
        }

        public Builder setPriority(int priority) {
            builder.setPriority(priority);
            return this;
        }

        public Builder setLargeIcon(Bitmap icon) {
            builder.setLargeIcon(icon);
            return this;
        }

        public Builder setOnlyAlertOnce(boolean onlyAlertOnce) {
            builder.setOnlyAlertOnce(onlyAlertOnce);
            return this;
        }

        /**
         * Each call makes a new instance, but all of them share the same
         * NotificationCompat.Builder, so an update through one changes what later builds of the
         * others show.
         */
        public NotificationApiCompat builder() {
            return new NotificationApiCompat(this);
        }
    }
}
