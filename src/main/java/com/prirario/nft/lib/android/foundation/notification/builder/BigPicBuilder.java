/*
 * Adds an expanded big-picture style to the base notification, taking the image from a set bitmap
 * or, failing that, a drawable resource.
 */
package com.prirario.nft.lib.android.foundation.notification.builder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

import com.prirario.nft.lib.android.foundation.utils.XUtils;

/**
 * <p>Description:通知消息图片显示样式,展开显示 设置图标可以折叠起来</p>
 */
public class BigPicBuilder extends BaseBuilder {
    /**
     * Resource ID; the default 0 means none, so no decoding happens.
     */
    int bigPic;
    private Bitmap bitmap;


    public BigPicBuilder setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public BigPicBuilder setPicRes(int bigPic) {
        this.bigPic = bigPic;
        return this;
    }

    @Override
    public void build() {
        super.build();
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        if ((bitmap == null || bitmap.isRecycled()) && bigPic > 0) {//如果已经设置了图片保存, 如果未设置,但是有资源ID则获取
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = true;   //设置缩放
            // Sample size 2 halves each side, so a 1000x600 image decodes to about 500x300.
            options.inSampleSize = 2;   //设置缩小比例
            bitmap = BitmapFactory.decodeResource(XUtils.getApp().getResources(), bigPic, options);
        }
        // If neither source is usable, a null bitmap is passed on.
        bigPictureStyle.bigPicture(bitmap);
        bigPictureStyle.setBigContentTitle(contentTitle);
        bigPictureStyle.setSummaryText(summaryText);
        cBuilder.setStyle(bigPictureStyle);
    }
}
