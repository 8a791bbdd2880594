/*
 * Configuration for one styled span: a text color and a click handler, underlined by default.
 */
package com.prirario.nft.android.collectx.core.utils

import android.view.View

interface DslSpanBuilder {

    fun setColor(color: String)

    fun onClick(useUnderLine: Boolean = true, onClick: ((View) -> Unit))

}
