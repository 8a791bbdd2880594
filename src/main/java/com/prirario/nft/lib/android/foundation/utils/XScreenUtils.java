package com.prirario.nft.lib.android.foundation.utils;

import android.content.res.Resources;

public class XScreenUtils {

    /**
     * Rounded to the nearest pixel: 13dp at density 2.75 gives 36.
     */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
