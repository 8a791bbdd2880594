package com.prirario.nft.lib.android.rx.task;

import com.prirario.nft.lib.android.rx.RxResult;
import com.prirario.nft.lib.android.rx.RxTask;

/**
 * Задача выполнения пакета Rx, без обработки ошибок сети
 *
 * @see RxNetworkTask
 */
public abstract class RxSimpleTask<T> extends RxTask<T> {
    @Override
    protected RxResult<T> prepare() {
        return rxResultWithError(0);
    }
}
