/*
 * Adds an expandable big-text style after the base setup, showing the full content text under the
 * title with the summary line below.
 */
package com.prirario.nft.lib.android.foundation.notification.builder;

import androidx.core.app.NotificationCompat;

/**
 * <p>Description:通知消息大文本样式</p>
 */
public class BigTextBuilder extends BaseBuilder {

    @Override
    public void build() {
        super.build();
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle(contentTitle).bigText(contentText).setSummaryText(summaryText);
        cBuilder.setStyle(bigTextStyle);
    }

}
