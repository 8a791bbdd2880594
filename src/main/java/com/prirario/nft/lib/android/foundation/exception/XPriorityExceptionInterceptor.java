package com.prirario.nft.lib.android.foundation.exception;

import com.prirario.nft.lib.android.foundation.XException;

/**
 * Replaces an XException before it is thrown on; lower priorities run first.
 */
public interface XPriorityExceptionInterceptor {
    XException intercept(XException exception);

    int getPriority();
}
