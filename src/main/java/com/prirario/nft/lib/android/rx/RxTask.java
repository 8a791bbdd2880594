package com.prirario.nft.lib.android.rx;

import com.prirario.nft.lib.android.foundation.XException;

/**
 * Work for an XObservable: prepare() first, then run() only when prepare gave error 0.
 */
public abstract class RxTask<T> {
    private volatile boolean canceled;

    protected abstract RxResult<T> prepare();

    protected abstract RxResult<T> run();

    protected RxResult<T> rxResultWithError(int error) {
        return new RxResult<>(error);
    }

    protected RxResult<T> rxResult(XException e) {
        return new RxResult<>(e.getError(), e.getSubError(), null);
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void cancel() {
        canceled = true;
    }
}
