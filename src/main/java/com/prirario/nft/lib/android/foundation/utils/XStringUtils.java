/*
 * Null or zero-length text is empty; spaces count as content.
 */
package com.prirario.nft.lib.android.foundation.utils;

public class XStringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
