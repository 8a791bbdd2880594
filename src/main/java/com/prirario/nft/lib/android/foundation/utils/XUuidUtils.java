package com.prirario.nft.lib.android.foundation.utils;

import android.text.TextUtils;

import java.util.UUID;

/**
 * An id of this installation: made once, then kept in the preferences.
 */
public class XUuidUtils {
    private static final String KEY_UUID = "uuid";

    public static synchronized String getUuid() {
        String uuid = XSharedPreferencesUtils.getInstance().getString(KEY_UUID);
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            XSharedPreferencesUtils.getInstance().put(KEY_UUID, uuid);
        }
        return uuid;
    }
}
