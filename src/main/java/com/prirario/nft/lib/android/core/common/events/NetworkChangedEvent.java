/*
 * Event that carries one network status: AbsAppContext creates it through newEvent, sets the
 * status from its network subscriber callback and posts it on the event bus.
 */
package com.prirario.nft.lib.android.core.common.events;

import com.prirario.nft.lib.android.foundation.network.XNetworkManager;

public class NetworkChangedEvent extends BaseEvent {
    private XNetworkManager.NetworkStatus networkStatus;

    public XNetworkManager.NetworkStatus getNetworkStatus() {
        return networkStatus;
    }

    public void setNetworkStatus(XNetworkManager.NetworkStatus networkStatus) {
        this.networkStatus = networkStatus;
    }
}
