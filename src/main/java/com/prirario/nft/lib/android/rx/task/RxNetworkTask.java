/*
 * Guards both phases of an RxTask with a connectivity check through the given XNetworkManager,
 * calling onNoNet when offline and delegating to prepareImpl or runImpl otherwise. The run phase
 * retries runImpl while it reports a network error, sharing retryCount with isTaskLastRetry.
 */
package com.prirario.nft.lib.android.rx.task;

import com.prirario.nft.lib.android.foundation.XError;
import com.prirario.nft.lib.android.foundation.network.XNetworkManager;
import com.prirario.nft.lib.android.rx.RxResult;
import com.prirario.nft.lib.android.rx.RxTask;

/**
 * Задача выполнения пакета Rx, с обработкой ошибок сети
 *
 * @see RxSimpleTask
 */
public abstract class RxNetworkTask<T> extends RxTask<T> {
    private static final int DEFAULT_NET_RETRY = 1;
    private XNetworkManager networkManager;

    private int maxNetRetry = DEFAULT_NET_RETRY;
    private int retryCount;

    public RxNetworkTask(XNetworkManager networkManager) {
        this.networkManager = networkManager;
    }

    public void setMaxNetRetry(int maxNetRetry) {
        this.maxNetRetry = maxNetRetry;
    }

    public boolean isTaskLastRetry() {
        // True only during the final allowed runImpl call, when retryCount equals maxNetRetry.
        return retryCount == maxNetRetry;
    }

    @Override
    protected final RxResult<T> prepare() {
        if (networkManager.isNetworkConnected()) {
            return prepareImpl();
        } else {
            // Without a connection the task returns NO_NETWORK and never calls the Impl method.
            onNoNet();
            return rxResultWithError(XError.NO_NETWORK);
        }
    }

    @Override
    protected final RxResult<T> run() {
        if (networkManager.isNetworkConnected()) {
            RxResult<T> result;
            // Reset on every run so retries from an earlier run do not shorten this one.
            retryCount = 0;
            do {
                result = runImpl();
            } while (result.isNetError() && (retryCount++ < maxNetRetry));
            return result;
        } else {
            onNoNet();
            return rxResultWithError(XError.NO_NETWORK);
        }
    }

    protected RxResult<T> prepareImpl() {
        return rxResultWithError(0);
    }

    protected abstract RxResult<T> runImpl();

    protected void onNoNet() {}

}
