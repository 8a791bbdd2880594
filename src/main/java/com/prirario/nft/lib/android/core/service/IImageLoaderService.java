/*
 * Contract for the routed image loading service: with starts an options builder for a context, and
 * the built options are then passed to request.
 */
package com.prirario.nft.lib.android.core.service;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.prirario.nft.lib.android.imageloader.engine.ImageLoaderOptions;
import com.prirario.nft.lib.android.imageloader.strategy.ImageLoaderStrategy;

public interface IImageLoaderService extends IProvider {
    ImageLoaderOptions.OptionBuilder with(Context context);

    void request(ImageLoaderOptions options);

    /**
     * Exposes the strategy object that actually loads images beneath this service.
     */
    ImageLoaderStrategy getActualImageLoader();

    void pauseRequests(Context context);

    void resumeRequests(Context context);

    void clear(Context context, View view);

    void clearMemoryCache(Context context);

    void clearDiskCache(Context context);

    void trimMemory(Context context, int level);

    void onLowMemory(Context context);
}
