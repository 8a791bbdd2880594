/*
 * Shows a notification whose layout is a caller-supplied RemoteViews, swapped in after the base
 * builder has produced the notification.
 */
package com.prirario.nft.lib.android.foundation.notification.builder;

import android.app.Notification;
import android.widget.RemoteViews;

import com.prirario.nft.lib.android.foundation.notification.XNotificationUtils;

/**
 * 自定义RemoteView
 */

public class CustomViewBuilder extends BaseBuilder {

    private RemoteViews customView;

    public CustomViewBuilder addCustomView(RemoteViews remoteViews) {
        this.customView = remoteViews;
        return this;
    }

    @Override
    public void show() {
        build();
        Notification notification = cBuilder.build();//这里一定要在build()调用后生成
        // Set after cBuilder.build() so the builder's own layout cannot replace it.
        notification.contentView = customView;
        if (forgroundService) {
            notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;
        }
        XNotificationUtils.notify(id, notification);
    }

}
