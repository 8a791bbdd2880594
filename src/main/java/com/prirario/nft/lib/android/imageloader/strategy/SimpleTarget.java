package com.prirario.nft.lib.android.imageloader.strategy;

import android.graphics.drawable.Drawable;

/**
 * Receives a loaded image instead of a view: a Bitmap with asBitmap(), else a Drawable.
 */
public interface SimpleTarget<T> {
    void onResourceReady(T resource);

    default void onLoadFailed(Drawable errorDrawable) {
    }
}
