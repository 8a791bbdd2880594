/*
 * Maps an RxResult to another of the same type; may throw XException.
 */
package com.prirario.nft.lib.android.rx.executor.functions;

import com.prirario.nft.lib.android.foundation.XException;
import com.prirario.nft.lib.android.rx.RxResult;

@FunctionalInterface
public interface XResultAction<T> {
    RxResult<T> execute(RxResult<T> input) throws XException;
}
