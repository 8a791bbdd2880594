package com.prirario.nft.lib.android.imageloader;

public final class R {
    private R() {
    }
}
