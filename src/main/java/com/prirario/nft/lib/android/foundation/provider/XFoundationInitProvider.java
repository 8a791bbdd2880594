/*
 * Initializes the foundation library at process start through a content provider, which Android
 * creates before the Application's onCreate runs. onCreate hands the application context to XUtils
 * and then configures XLog. The data methods are stubs that return 0 or null, so the provider
 * serves no content.
 */
package com.prirario.nft.lib.android.foundation.provider;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.prirario.nft.lib.android.foundation.XLog;
import com.prirario.nft.lib.android.foundation.utils.XAppUtils;
import com.prirario.nft.lib.android.foundation.utils.XUtils;

public class XFoundationInitProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        if (getContext() != null) {
            //配置XUtils
            XUtils.init((Application) getContext().getApplicationContext());

            //配置XLog
            initLog();
        }
        // Returning true reports the provider as loaded even when no context was available and
        // nothing was initialized.
        return true;
    }

    private void initLog() {
        XLog.init("");
        XLog.enableLog(XAppUtils.isAppDebug());
        XLog.enableWriteLogFile(false);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

}
