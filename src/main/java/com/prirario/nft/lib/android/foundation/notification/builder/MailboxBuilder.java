/*
 * Builds an inbox-style notification that lists each collected message as its own line and
 * replaces the content text and summary with a message count.
 */
package com.prirario.nft.lib.android.foundation.notification.builder;

import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

/**
 * <p>Description:通知消息信箱样式</p>
 */
public class MailboxBuilder extends BaseBuilder {


    ArrayList<String> messageList = new ArrayList<>();

    public MailboxBuilder addMsg(String string) {
        if (messageList == null) {
            messageList = new ArrayList<>();
        }
        messageList.add(string);
        return this;
    }

    public MailboxBuilder addMsgList(ArrayList<String> messages) {
        for (String string : messages) {
            addMsg(string);
        }
        return this;
    }

    @Override
    public void build() {
        super.build();
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        // With no messages the style has no lines and the count reads [0].
        for (String string : messageList) {
            inboxStyle.addLine(string);
        }
        // This local hides the inherited summaryText: with three messages it reads "[3]条信息" and
        // the content text becomes "你有[3]条信息".
        String summaryText = "[" + messageList.size() + "]条信息";
        inboxStyle.setSummaryText(summaryText);
        cBuilder.setStyle(inboxStyle);
        cBuilder.setContentText("你有" + summaryText);
        if (TextUtils.isEmpty(ticker)) {//没有Ticker则设置提Ticker
            cBuilder.setTicker(summaryText);
        }

    }
}
