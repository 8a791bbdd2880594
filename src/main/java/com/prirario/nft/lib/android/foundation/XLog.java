package com.prirario.nft.lib.android.foundation;

import android.util.Log;

/**
 * Log switch over android.util.Log; tags get the prefix given to init.
 */
public class XLog {
    private static String sPrefix = "";
    private static boolean sEnabled = true;

    public static void init(String prefix) {
        sPrefix = prefix == null ? "" : prefix;
    }

    public static void enableLog(boolean enable) {
        sEnabled = enable;
    }

    /**
     * Nothing here writes log files; only false is passed.
     */
    public static void enableWriteLogFile(boolean enable) {
    }

    public static void i(String tag, String msg) {
        if (sEnabled) {
            Log.i(sPrefix + tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (sEnabled) {
            Log.e(sPrefix + tag, String.valueOf(msg));
        }
    }
}
