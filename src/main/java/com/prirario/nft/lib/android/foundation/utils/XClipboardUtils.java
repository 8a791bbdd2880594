/*
 * Replaces the system clipboard's primary clip with text as a plain-text clip labelled "text";
 * XUtils must hold the Application.
 */
package com.prirario.nft.lib.android.foundation.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class XClipboardUtils {

    public static void copyText(CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) XUtils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
