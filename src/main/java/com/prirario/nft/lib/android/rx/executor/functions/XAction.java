/*
 * A no-argument step that produces an RxResult and may throw XException.
 */
package com.prirario.nft.lib.android.rx.executor.functions;

import com.prirario.nft.lib.android.foundation.XException;
import com.prirario.nft.lib.android.rx.RxResult;

@FunctionalInterface
public interface XAction<T> {
    RxResult<T> execute() throws XException;
}
