/*
 * Default image loader service that passes every call straight to the static ImageLoader facade.
 * Its only state is a header map, which with() prepares before building options; all other methods
 * keep no state and just forward their arguments.
 */
package com.prirario.nft.lib.android.core.service.impl;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.view.View;

import com.prirario.nft.lib.android.core.service.IImageLoaderService;
import com.prirario.nft.lib.android.imageloader.ImageLoader;
import com.prirario.nft.lib.android.imageloader.engine.ImageLoaderOptions;
import com.prirario.nft.lib.android.imageloader.strategy.ImageLoaderStrategy;

import java.util.HashMap;

@Route(path = "/XCoreService/ImageLoaderService")
public class DefaultImageLoaderService implements IImageLoaderService {
    private HashMap<String, String> mHeaders;

    @Override
    public void init(Context context) {
        mHeaders = new HashMap<>();
    }

    /**
     * Creates the map when init was skipped, otherwise empties it, so each with call starts from a
     * fresh header set.
     */
    private void refreshHeaders() {
        if (mHeaders == null) {
            mHeaders = new HashMap<>();
        } else {
            mHeaders.clear();
        }
    }

    @Override
    public ImageLoaderStrategy getActualImageLoader() {
        return ImageLoader.getActualImageLoader();
    }

    @Override
    public ImageLoaderOptions.OptionBuilder with(Context context) {
        refreshHeaders();
        // Headers are attached only when the map holds entries, and then ignoreHeaderDiff is set
        // to true; with an empty map the plain ImageLoader builder is returned.
        if (mHeaders != null && mHeaders.size() > 0) {
            return ImageLoader.with(context).header(mHeaders).ignoreHeaderDiff(true);
        } else {
            return ImageLoader.with(context);
        }
    }

    @Override
    public void request(ImageLoaderOptions options) {
        ImageLoader.request(options);
    }

    @Override
    public void pauseRequests(Context context) {
        ImageLoader.pauseRequests(context);
    }

    @Override
    public void resumeRequests(Context context) {
        ImageLoader.resumeRequests(context);
    }

    @Override
    public void clear(Context context, View view) {
        ImageLoader.clear(context, view);
    }

    @Override
    public void clearMemoryCache(Context context) {
        ImageLoader.clearMemoryCache(context);
    }

    @Override
    public void clearDiskCache(Context context) {
        ImageLoader.clearDiskCache(context);
    }

    @Override
    public void trimMemory(Context context, int level) {
        ImageLoader.trimMemory(context, level);
    }

    @Override
    public void onLowMemory(Context context) {
        ImageLoader.onLowMemory(context);
    }
}
