package com.prirario.nft.lib.android.foundation.exception;

import com.prirario.nft.lib.android.foundation.XException;

/**
 * Told of every XException that the cloud API throws, before the interceptors run.
 */
public interface XExceptionListener {
    void onException(XException exception);

    static void listen(XExceptionListener listener, XException exception) {
        if (listener != null) {
            listener.onException(exception);
        }
    }
}
