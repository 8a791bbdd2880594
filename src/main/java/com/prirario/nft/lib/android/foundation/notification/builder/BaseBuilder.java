/*
 * Collects notification settings through chained setters; build turns them into a
 * NotificationCompat.Builder on the one default channel, and show posts the result through
 * XNotificationUtils. show always rebuilds, so settings changed between calls take effect. XUtils
 * must already hold the Application.
 */
package com.prirario.nft.lib.android.foundation.notification.builder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.prirario.nft.lib.android.foundation.notification.XNotificationUtils;
import com.prirario.nft.lib.android.foundation.utils.XUtils;

/**
 * Common part of the notification builders: build() fills cBuilder from the fields (subclasses
 * add their style after super.build()), show() builds and posts it under id.
 */
public class BaseBuilder {
    /**
     * Used as both the channel id and the channel name users see in the system settings.
     */
    private static final String CHANNEL_ID = "default";

    /**
     * 0 unless setId is called; notifications with the same id replace each other.
     */
    int id;
    int smallIcon = android.R.drawable.ic_dialog_info;
    CharSequence contentTitle;
    CharSequence contentText;
    CharSequence summaryText;
    CharSequence ticker;
    boolean forgroundService;
    NotificationCompat.Builder cBuilder;

    public BaseBuilder setBase(int smallIcon, CharSequence contentTitle, CharSequence contentText) {
        this.smallIcon = smallIcon;
        this.contentTitle = contentTitle;
        this.contentText = contentText;
        return this;
    }

    public BaseBuilder setId(int id) {
        this.id = id;
        return this;
    }

    public BaseBuilder setTicker(CharSequence ticker) {
        this.ticker = ticker;
        return this;
    }

    public BaseBuilder setSummaryText(CharSequence summaryText) {
        this.summaryText = summaryText;
        return this;
    }

    public BaseBuilder setForgroundService(boolean forgroundService) {
        this.forgroundService = forgroundService;
        return this;
    }

    public void build() {
        Context context = XUtils.getApp();
        // From Android 8 a notification needs an existing channel; creating it again on each build
        // leaves an existing one as it was.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID,
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        cBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setAutoCancel(true)
                .setOngoing(forgroundService);
        // A null or empty ticker leaves the builder's ticker unset.
        if (!TextUtils.isEmpty(ticker)) {
            cBuilder.setTicker(ticker);
        }
    }

    public void show() {
        build();
        XNotificationUtils.notify(id, cBuilder.build());
    }
}
