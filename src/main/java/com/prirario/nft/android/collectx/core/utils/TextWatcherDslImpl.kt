/*
 * Adapts TextWatcher to optional lambdas: each setter stores one handler, and the override of the
 * same name passes the callback's arguments through unchanged. Events with no handler do nothing,
 * and calling a setter again replaces its handler.
 */
package com.prirario.nft.android.collectx.core.utils

import android.text.Editable
import android.text.TextWatcher

class TextWatcherDslImpl : TextWatcher {

    private var afterTextChanged: ((Editable?) -> Unit)? = null

    private var beforeTextChanged: ((CharSequence?, Int, Int, Int) -> Unit)? = null

    private var onTextChanged: ((CharSequence?, Int, Int, Int) -> Unit)? = null

    fun afterTextChanged(method: (Editable?) -> Unit) {
        afterTextChanged = method
    }

    fun beforeTextChanged(method: ((CharSequence?, Int, Int, Int) -> Unit)) {
        beforeTextChanged = method
    }

    fun onTextChanged(method: ((CharSequence?, Int, Int, Int) -> Unit)) {
        onTextChanged = method
    }

    override fun afterTextChanged(s: Editable?) {
        afterTextChanged?.invoke(s)
    }

    /**
     * Here the count characters starting at start are about to be replaced by after new ones.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        beforeTextChanged?.invoke(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onTextChanged?.invoke(s, start, before, count)
    }

}
