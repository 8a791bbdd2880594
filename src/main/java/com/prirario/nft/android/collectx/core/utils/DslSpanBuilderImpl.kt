/*
 * Collects the styling chosen inside one addText block (a colour span, a click span and an
 * underline flag), which DslSpannableStringBuilderImpl.addText reads afterwards and applies to
 * that text's range.
 */
package com.prirario.nft.android.collectx.core.utils

import android.graphics.Color
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

class DslSpanBuilderImpl: DslSpanBuilder {

    var foregroundColorSpan: ForegroundColorSpan? = null

    var onClickSpan: ClickableSpan? = null

    /**
     * addText adds NoUnderlineSpan only when this is false.
     */
    var useUnderLine: Boolean = true

    override fun setColor(color: String) {
        // Color.parseColor throws on a string it cannot parse.
        foregroundColorSpan = ForegroundColorSpan(Color.parseColor(color))
    }

    override fun onClick(useUnderLine: Boolean, function: (View) -> Unit) {
        onClickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                function.invoke(widget)
            }
        }
        this.useUnderLine = useUnderLine
    }

}
