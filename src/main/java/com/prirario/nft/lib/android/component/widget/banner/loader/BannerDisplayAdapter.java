package com.prirario.nft.lib.android.component.widget.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Makes and fills the image view of each XBanner page.
 */
public abstract class BannerDisplayAdapter {

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /**
     * @param data the page's BannerBean data
     */
    public abstract void displayImage(Context context, Object data, ImageView imageView);
}
