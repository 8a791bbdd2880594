/*
 * Contract for appending text pieces, each optionally styled by its own block.
 */
package com.prirario.nft.android.collectx.core.utils

interface DslSpannableStringBuilder {

    /**
     * 添加文字
     */
    fun addText(text: String, method: (DslSpanBuilder.() -> Unit)? = null)
}
