/*
 * Lazily creates one wrapper over a private preferences file and reads and writes strings in it;
 * XUtils must hold the Application before the first getInstance.
 */
package com.prirario.nft.lib.android.foundation.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The application's own preferences file.
 */
public class XSharedPreferencesUtils {
    private static final String NAME = "XSharedPreferences";
    private static XSharedPreferencesUtils sInstance;

    private final SharedPreferences mPreferences;

    public static synchronized XSharedPreferencesUtils getInstance() {
        if (sInstance == null) {
            sInstance = new XSharedPreferencesUtils(XUtils.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE));
        }
        return sInstance;
    }

    private XSharedPreferencesUtils(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    public String getString(String key) {
        // A missing key reads as the empty string.
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return mPreferences.getString(key, defaultValue);
    }

    public void put(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // already sees the value.
        mPreferences.edit().putString(key, value).apply();
    }
}
