/*
 * Checks that clearDiskCache deletes files in the image library's default disk-cache directory
 * under the app's cache dir. A file is planted there first, then the cache is cleared on a worker
 * thread.
 */
package com.prirario.nft.lib.android.core.service.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.prirario.nft.lib.android.core.common.utils.ImageLoaderUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DefaultImageLoaderServiceTest {
    @Test
    public void clearDiskCacheEmptiesTheImageDiskCache() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR);
        assertTrue(dir.isDirectory() || dir.mkdirs());
        File entry = new File(dir, "cached-image.0");
        assertTrue(entry.createNewFile());

        // the disk cache is cleared off the main thread, as the image library requires
        Thread worker = new Thread(() -> ImageLoaderUtils.getImageLoaderService().clearDiskCache(context));
        worker.start();
        // Joining waits until the clearing has finished before the file is checked.
        worker.join();
        assertFalse(entry.exists());
    }
}
