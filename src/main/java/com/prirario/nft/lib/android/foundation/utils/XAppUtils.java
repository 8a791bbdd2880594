/*
 * Reads facts about the running application from its ApplicationInfo and PackageInfo, through the
 * Application held by XUtils.
 */
package com.prirario.nft.lib.android.foundation.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class XAppUtils {

    public static boolean isAppDebug() {
        // Tests the debuggable bit of the manifest flags, which is set in debug builds.
        return (XUtils.getApp().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * "" when the package cannot be read.
     */
    public static String getAppVersionName() {
        try {
            String name = XUtils.getApp().getPackageManager()
                    .getPackageInfo(XUtils.getApp().getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
