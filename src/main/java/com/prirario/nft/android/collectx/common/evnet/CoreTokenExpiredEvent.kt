package com.prirario.nft.android.collectx.common.evnet

import com.prirario.nft.android.collectx.common.annotations.TokenExpiredType
import com.prirario.nft.lib.android.core.common.events.BaseEvent

/**
 * Posted when the session token is no longer accepted; type is a TokenExpiredType value.
 */
class CoreTokenExpiredEvent(@TokenExpiredType val type: Int) : BaseEvent()
