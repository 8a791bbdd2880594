/*
 * Resolves an image loader service by falling back through three sources in a fixed order: the
 * service held by the routed app context, then the routed image loader provider, then a new
 * default instance.
 */
package com.prirario.nft.lib.android.core.common.utils;

import com.prirario.nft.lib.android.core.XRouter;
import com.prirario.nft.lib.android.core.service.AbsAppContext;
import com.prirario.nft.lib.android.core.service.IImageLoaderService;
import com.prirario.nft.lib.android.core.service.impl.DefaultImageLoaderService;

public class ImageLoaderUtils {
    public static IImageLoaderService getImageLoaderService() {
        // 1.优先从应用服务中取ImageLoaderService实例
        AbsAppContext appContext = XRouter.getServiceByPath(AbsAppContext.class, "/AppContext/AppContext");
        // Once an app context is found, its stored service is returned directly and the later
        // steps are not tried.
        if (appContext != null) {
            return appContext.getImageLoaderService();
        }

        // 2.从XRouter中取ImageLoaderService实例
        IImageLoaderService imageLoaderService = XRouter.getServiceByPath(IImageLoaderService.class, "/XCoreService/ImageLoaderService");
        // When neither route gives a service, a fresh default instance is built on each call
        // without init; its with() still works because refreshHeaders creates the missing header
        // map.
        if (imageLoaderService != null) {
            return imageLoaderService;
        }

        // 3.取缺省ImageLoaderService实例
        return new DefaultImageLoaderService();
    }
}
