package com.prirario.nft.lib.android.rx;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Threads to hand XObservable's callbacks to (observeOn).
 */
public class XSchedulers {

    /**
     * Posts to the main thread, in order.
     */
    public static Executor main() {
        return command -> new Handler(Looper.getMainLooper()).post(command);
    }
}
