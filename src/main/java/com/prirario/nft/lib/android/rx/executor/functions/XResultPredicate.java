/*
 * Yes-or-no check on an RxResult, declaring no exceptions.
 */
package com.prirario.nft.lib.android.rx.executor.functions;

import com.prirario.nft.lib.android.rx.RxResult;

@FunctionalInterface
public interface XResultPredicate<T> {
    boolean test(RxResult<T> input);
}
