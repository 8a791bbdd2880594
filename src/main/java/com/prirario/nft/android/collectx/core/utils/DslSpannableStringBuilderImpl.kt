/*
 * Builds one SpannableStringBuilder by appending text in call order. Each piece gets a fresh
 * DslSpanBuilderImpl, and that object's spans are set over just that piece's range. build returns
 * the same mutable builder rather than a copy.
 */
package com.prirario.nft.android.collectx.core.utils

import android.text.SpannableStringBuilder
import android.text.Spanned

class DslSpannableStringBuilderImpl: DslSpannableStringBuilder {

    /**
     * End offset of all text so far; it equals builder.length because only addText appends.
     */
    private var lastIndex = 0

    private val builder = SpannableStringBuilder()

    private var isClickable: Boolean = false

    override fun addText(text: String, method: (DslSpanBuilder.() -> Unit)?) {
        val start = lastIndex
        builder.append(text)
        // Example: after "ab" and then "cde", the second piece covers offsets 2 to 5.
        lastIndex += text.length
        val impl = DslSpanBuilderImpl()
        method?.invoke(impl)
        impl.onClickSpan?.let {
            builder.setSpan(it, start, lastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            isClickable = true
        }
        if(!impl.useUnderLine){
            builder.setSpan(NoUnderlineSpan(),start,lastIndex,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        impl.foregroundColorSpan?.let {
            builder.setSpan(it, start, lastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    fun build(): SpannableStringBuilder{
        return builder
    }

}
