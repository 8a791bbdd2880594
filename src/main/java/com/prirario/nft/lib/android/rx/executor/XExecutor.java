/*
 * Owns the thread pools that run RxTasks and hands out the builders that submit work to them.
 * XExecutable and XNetworkExecutable build a task and call execute(), which wraps it in an
 * XObservable. That observable is bound to the single worker thread, to the background pool, or to
 * no executor for CURRENT_THREAD. XSchedulable uses schedule() and cancelFuture() for repeating
 * work on the background pool. close() calls shutdownNow on both pools, which interrupts running
 * work and drops queued work.
 */
package com.prirario.nft.lib.android.rx.executor;

import com.prirario.nft.lib.android.rx.RxTask;
import com.prirario.nft.lib.android.rx.XExecuteThread;
import com.prirario.nft.lib.android.rx.XObservable;
import com.prirario.nft.lib.android.rx.executor.functions.XAction;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class XExecutor {

    private static final int CPU_CORE_NUM = Runtime.getRuntime().availableProcessors();

    /**
     * All WORKING_THREAD tasks share this one thread, so they run one at a time in submission
     * order.
     */
    private ExecutorService mainTaskExecutor = Executors.newSingleThreadExecutor();
    /**
     * Core size is the processor count plus 5, for example 9 on a four-core device. The
     * constructor sets the maximum to double the core size and a 10-second keep-alive.
     */
    private ScheduledThreadPoolExecutor backgroundTaskExecutor =
        new ScheduledThreadPoolExecutor(CPU_CORE_NUM + 5);

    public XExecutor() {
        backgroundTaskExecutor.setMaximumPoolSize(backgroundTaskExecutor.getCorePoolSize() * 2);
        backgroundTaskExecutor.setKeepAliveTime(10, TimeUnit.SECONDS);
    }

    public void close() {
        synchronized (XExecutor.class) {
            mainTaskExecutor.shutdownNow();
            backgroundTaskExecutor.shutdownNow();
        }
    }

    /**
     * The class argument only fixes T and is otherwise unused.
     */
    public <T> XExecutable<T> executable(Class<T> clazz) {
        return new XExecutable<>(this);
    }

    public <T> XExecutable<T> executable(XAction<T> run) {
        return new XExecutable<>(this, run);
    }

    public <T> XNetworkExecutable<T> networkExecutable(Class<T> clazz) {
        return new XNetworkExecutable<>(this);
    }

    public <T> XNetworkExecutable<T> networkExecutable(XAction<T> run) {
        return new XNetworkExecutable<>(this, run);
    }

    public XSchedulable schedulable() {
        return new XSchedulable(this);
    }

    public <T> XObservable<T> execute(RxTask<T> task, XExecuteThread thread) {
        XObservable<T> observable;

        // Switching on a null thread throws; XExecutable substitutes WORKING_THREAD before
        // calling.
        switch (thread) {
            case WORKING_THREAD:
                observable = XObservable.create(task, mainTaskExecutor);
                break;
            case CURRENT_THREAD:
                observable = XObservable.create(task);
                break;
            case BACKGROUND_THREAD:
                observable = XObservable.create(task, backgroundTaskExecutor);
                break;
            default:
                observable = XObservable.create(task, mainTaskExecutor);
        }

        return observable;
    }

    public void cancelTask(XObservable<?> observable) {
        observable.cancel();
    }

    @SuppressWarnings("SameParameterValue")
    ScheduledFuture schedule(Runnable run, long delay, long interval, TimeUnit timeUnit) {
        // With a fixed delay, the interval counts from the end of one run to the start of the
        // next, so runs never overlap. Per ScheduledExecutorService, a run that throws suppresses
        // all later runs.
        return backgroundTaskExecutor.scheduleWithFixedDelay(run, delay, interval, timeUnit);
    }

    void cancelFuture(ScheduledFuture scheduledFuture) {
        // Futures from this pool are also Runnables queued in it; removing one drops the canceled
        // entry from the work queue at once.
        if (scheduledFuture instanceof Runnable) {
            backgroundTaskExecutor.remove((Runnable) scheduledFuture);
        }
    }
}
