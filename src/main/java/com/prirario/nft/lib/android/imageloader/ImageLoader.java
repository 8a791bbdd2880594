/*
 * Static facade over one ImageLoaderStrategy: the first call to any method creates the Glide
 * strategy, and every later call forwards to it with the same arguments. with starts an options
 * builder, and request hands finished options to the strategy.
 */
package com.prirario.nft.lib.android.imageloader;

import android.content.Context;
import android.view.View;

import com.prirario.nft.lib.android.imageloader.engine.ImageLoaderOptions;
import com.prirario.nft.lib.android.imageloader.strategy.GlideImageLoaderStrategy;
import com.prirario.nft.lib.android.imageloader.strategy.ImageLoaderStrategy;

/**
 * Static entry to image loading; the work is done by the strategy, Glide's by default.
 */
public class ImageLoader {
    private static ImageLoaderStrategy sStrategy;

    /**
     * Synchronized so that concurrent first calls create only one strategy.
     */
    public static synchronized ImageLoaderStrategy getActualImageLoader() {
        if (sStrategy == null) {
            sStrategy = new GlideImageLoaderStrategy();
        }
        return sStrategy;
    }

    public static ImageLoaderOptions.OptionBuilder with(Context context) {
        return new ImageLoaderOptions.OptionBuilder(context);
    }

    public static void request(ImageLoaderOptions options) {
        getActualImageLoader().request(options);
    }

    public static void pauseRequests(Context context) {
        getActualImageLoader().pauseRequests(context);
    }

    public static void resumeRequests(Context context) {
        getActualImageLoader().resumeRequests(context);
    }

    /**
     * Cancels the view's pending load and frees what it holds.
     */
    public static void clear(Context context, View view) {
        getActualImageLoader().clear(context, view);
    }

    public static void clearMemoryCache(Context context) {
        getActualImageLoader().clearMemoryCache(context);
    }

    /**
     * Glide requires the disk cache to be cleared off the main thread, and the memory cache on it.
     */
    public static void clearDiskCache(Context context) {
        getActualImageLoader().clearDiskCache(context);
    }

    /**
     * level is a trim level as passed to onTrimMemory.
     */
    public static void trimMemory(Context context, int level) {
        getActualImageLoader().trimMemory(context, level);
    }

    public static void onLowMemory(Context context) {
        getActualImageLoader().onLowMemory(context);
    }
}
