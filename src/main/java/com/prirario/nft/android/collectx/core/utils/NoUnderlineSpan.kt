/*
 * Redraws its range in the paint's link colour without an underline, replacing UnderlineSpan's
 * drawing.
 */
package com.prirario.nft.android.collectx.core.utils

import android.text.TextPaint
import android.text.style.UnderlineSpan

class NoUnderlineSpan: UnderlineSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
        ds.isUnderlineText = false
    }
}
