/*
 * Turns date-time text into epoch milliseconds.
 */
package com.prirario.nft.lib.android.foundation.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class XTimeUtils {
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * "2022-05-01 12:00:00" in the device's time zone; -1 when it does not parse.
     */
    public static long string2Millis(String time) {
        try {
            // A new formatter on each call, because SimpleDateFormat keeps state while parsing and
            // cannot be shared between threads.
            return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }
}
