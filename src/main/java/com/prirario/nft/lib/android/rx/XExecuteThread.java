package com.prirario.nft.lib.android.rx;

/**
 * Where XExecutor runs a task: its single working thread, the calling thread, or its pool.
 */
public enum XExecuteThread {
    WORKING_THREAD,
    CURRENT_THREAD,
    BACKGROUND_THREAD,
}
