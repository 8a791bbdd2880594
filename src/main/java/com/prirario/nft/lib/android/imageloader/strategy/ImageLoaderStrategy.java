package com.prirario.nft.lib.android.imageloader.strategy;

import android.content.Context;
import android.view.View;

import com.prirario.nft.lib.android.imageloader.engine.ImageLoaderOptions;

/**
 * An image loading engine: runs the requests that OptionBuilder.into() makes.
 */
public interface ImageLoaderStrategy {

    default ImageLoaderOptions.OptionBuilder with(Context context) {
        return new ImageLoaderOptions.OptionBuilder(context);
    }

    void request(ImageLoaderOptions options);

    void pauseRequests(Context context);

    void resumeRequests(Context context);

    void clear(Context context, View view);

    void clearMemoryCache(Context context);

    /**
     * Must be called on a background thread.
     */
    void clearDiskCache(Context context);

    void trimMemory(Context context, int level);

    void onLowMemory(Context context);
}
