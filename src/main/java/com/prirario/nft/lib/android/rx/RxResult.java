package com.prirario.nft.lib.android.rx;

import com.prirario.nft.lib.android.foundation.XError;

/**
 * Outcome of a step of an RxTask: error 0 is success, any other value an XError code.
 */
public class RxResult<T> {
    private final int error;
    private final int subError;
    private final T result;

    public RxResult(int error) {
        this(error, 0, null);
    }

    public RxResult(int error, T result) {
        this(error, 0, result);
    }

    public RxResult(int error, int subError, T result) {
        this.error = error;
        this.subError = subError;
        this.result = result;
    }

    public int getError() {
        return error;
    }

    public int getSubError() {
        return subError;
    }

    public T getResult() {
        return result;
    }

    /**
     * An I/O failure or no connection: the errors worth trying again.
     */
    public boolean isNetError() {
        return error == XError.NET_IO || error == XError.NO_NETWORK;
    }
}
