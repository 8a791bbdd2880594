/*
 * Anything that can be started to yield an XObservable.
 */
package com.prirario.nft.lib.android.rx.executor;

import com.prirario.nft.lib.android.rx.XObservable;

public interface XExecutableSource<T> {
    XObservable<T> execute();
}
