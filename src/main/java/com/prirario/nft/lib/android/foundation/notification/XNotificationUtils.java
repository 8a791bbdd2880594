/*
 * Posts a notification under id through NotificationManagerCompat; posting again with the same id
 * replaces the earlier one. XUtils must hold the Application first.
 */
package com.prirario.nft.lib.android.foundation.notification;

import android.app.Notification;

import androidx.core.app.NotificationManagerCompat;

import com.prirario.nft.lib.android.foundation.utils.XUtils;

/**
 * Posts notifications for the application.
 */
public class XNotificationUtils {

    @SuppressWarnings("MissingPermission")
    public static void notify(int id, Notification notification) {
        NotificationManagerCompat.from(XUtils.getApp()).notify(id, notification);
    }
}
