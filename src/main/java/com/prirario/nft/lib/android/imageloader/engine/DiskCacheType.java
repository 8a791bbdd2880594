/*
 * Int codes for disk caching modes; OptionBuilder defaults to AUTOMATIC.
 */
package com.prirario.nft.lib.android.imageloader.engine;

public interface DiskCacheType {
    int NONE = 0;
    int DATA = 1;
    int RESOURCE = 2;
    int ALL = 3;
    int AUTOMATIC = 4;
}
