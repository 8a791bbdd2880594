/*
 * Adapts TabLayout.OnTabSelectedListener to lambdas: each setter method stores one handler, and
 * the override of the same name calls it when the TabLayout reports that event. An event with no
 * stored handler is ignored. Calling a setter again replaces the earlier handler.
 */
package com.prirario.nft.android.collectx.core.utils

import com.google.android.material.tabs.TabLayout

class OnTabSelectedListenerDslImpl : TabLayout.OnTabSelectedListener {

    private var onTabSelected: ((TabLayout.Tab) -> Unit)? = null

    private var onTabUnselected: ((TabLayout.Tab) -> Unit)? = null

    private var onTabReselected: ((TabLayout.Tab) -> Unit)? = null

    fun onTabSelected(method: ((TabLayout.Tab) -> Unit)) {
        onTabSelected = method
    }

    fun onTabUnselected(method: ((TabLayout.Tab) -> Unit)) {
        onTabUnselected = method
    }

    fun onTabReselected(method: ((TabLayout.Tab) -> Unit)) {
        onTabReselected = method
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        onTabSelected?.invoke(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        onTabUnselected?.invoke(tab)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        onTabReselected?.invoke(tab)
    }

}
