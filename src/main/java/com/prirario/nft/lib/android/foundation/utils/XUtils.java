package com.prirario.nft.lib.android.foundation.utils;

import android.app.Application;

/**
 * Holds the Application for the utilities; XFoundationInitProvider sets it at start-up.
 */
public class XUtils {
    private static Application sApp;

    public static void init(Application app) {
        sApp = app;
    }

    public static Application getApp() {
        return sApp;
    }
}
