/*
 * Each method reads one attribute from the context's theme through a one-entry TypedArray at index
 * 0, and recycles the array in finally so it goes back even when reading throws.
 */
package com.prirario.nft.lib.android.foundation.utils;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.annotation.AttrRes;

/**
 * Values of theme attributes of a context.
 */
public class XResourceUtils {

    /**
     * fallback is returned when the theme leaves attr unset.
     */
    public static int resolveColor(Context context, @AttrRes int attr, int fallback) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, fallback);
        } finally {
            a.recycle();
        }
    }

    /**
     * In pixels; 0 when the theme does not set it.
     */
    public static int resolveDimension(Context context, @AttrRes int attr) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return a.getDimensionPixelSize(0, 0);
        } finally {
            a.recycle();
        }
    }

    /**
     * fallback, such as 0, is returned when the attribute points to no resource.
     */
    public static int resolveResourceId(Context context, @AttrRes int attr, int fallback) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return a.getResourceId(0, fallback);
        } finally {
            a.recycle();
        }
    }
}
