/*
 * User-info-change event with id and error both starting at 0.
 */
package com.prirario.nft.android.collectx.common.evnet

import com.prirario.nft.lib.android.core.common.events.BaseEvent

class ModifyUserInfoEvent : BaseEvent() {
    init {
        id = 0
        error = 0
    }
}
