/*
 * Adds a connectivity check to XExecutable and retries the run action once on network errors. Both
 * constructors set two attempts and RxResult::isNetError as the retry predicate; the builder
 * methods can still change either. onPrepare and onRun throw NO_NETWORK when there is no
 * connection.
 */
package com.prirario.nft.lib.android.rx.executor;

import com.prirario.nft.lib.android.foundation.XError;
import com.prirario.nft.lib.android.foundation.XException;
import com.prirario.nft.lib.android.foundation.network.XNetworkManager;
import com.prirario.nft.lib.android.foundation.utils.XUtils;
import com.prirario.nft.lib.android.rx.RxResult;
import com.prirario.nft.lib.android.rx.executor.functions.XAction;

public class XNetworkExecutable<T> extends XExecutable<T> {
    private XNetworkManager networkManager = XNetworkManager.getInstance(XUtils.getApp());

    XNetworkExecutable(XExecutor executor) {
        super(executor);

        setMaxRetry(2);
        setRetryPredicate(RxResult::isNetError);
    }

    public XNetworkExecutable(final XExecutor executor, final XAction<T> run) {
        super(executor, run);

        setMaxRetry(2);
        setRetryPredicate(RxResult::isNetError);
    }

    @Override
    protected void onPrepare() throws XException {
        super.onPrepare();

        // Fails with NO_NETWORK before the prepare action when there is no connection.
        if (!networkManager.isNetworkConnected()) {
            throw new XException(XError.NO_NETWORK);
        }
    }

    @Override
    protected void onRun() throws XException {
        super.onRun();

        // Checked once before the retry loop, not between attempts. Throwing here skips the run
        // action, finallyX and onPostRun.
        if (!networkManager.isNetworkConnected()) {
            throw new XException(XError.NO_NETWORK);
        }
    }
}
