package com.prirario.nft.android.collectx;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String HOST_URL = "https://host.example";
    public static final String CHAIN_URL = "https://polygonscan.com/token/";
    public static final String APPLICATION_ID = "com.yyt.mciyuan";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "collect_release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.0";
    public static final String APP_BUILD_INFO = "9.7cd0203";
}
