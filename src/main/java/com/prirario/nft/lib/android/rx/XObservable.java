package com.prirario.nft.lib.android.rx;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Result of an RxTask that starts when it is created. Once subscribed, the callbacks follow the
 * task: reqSuccess when prepare gives 0, then success or fail with run's result, then onFinal; a
 * failed prepare goes straight to fail and onFinal. They are handed to the observeOn executor (the
 * thread that finished the step, if none) and dropped once the owner given to with() is destroyed.
 */
public class XObservable<T> {

    public interface Callback<T> {
        void call(RxResult<T> result);
    }

    private final RxTask<T> task;
    private final List<Callback<T>> reqSuccess = new ArrayList<>();
    private final List<Callback<T>> success = new ArrayList<>();
    private final List<Callback<T>> fail = new ArrayList<>();
    private final List<Runnable> onFinal = new ArrayList<>();
    private Executor scheduler = Runnable::run;
    private LifecycleOwner owner;

    private RxResult<T> prepareResult;
    private RxResult<T> runResult;
    private boolean subscribed;
    private boolean prepareDelivered;
    private boolean runDelivered;

    private XObservable(RxTask<T> task) {
        this.task = task;
    }

    public static <T> XObservable<T> create(RxTask<T> task, Executor executor) {
        XObservable<T> observable = new XObservable<>(task);
        executor.execute(observable::work);
        return observable;
    }

    /**
     * Runs the task on the calling thread before returning.
     */
    public static <T> XObservable<T> create(RxTask<T> task) {
        XObservable<T> observable = new XObservable<>(task);
        observable.work();
        return observable;
    }

    private void work() {
        RxResult<T> prepared = task.prepare();
        synchronized (this) {
            prepareResult = prepared;
            deliver();
        }
        if (prepared.getError() == 0) {
            RxResult<T> result = task.run();
            synchronized (this) {
                runResult = result;
                deliver();
            }
        }
    }

    public XObservable<T> with(LifecycleOwner owner) {
        this.owner = owner;
        return this;
    }

    public XObservable<T> observeOn(Executor scheduler) {
        this.scheduler = scheduler;
        return this;
    }

    public XObservable<T> reqSuccess(Callback<T> callback) {
        reqSuccess.add(callback);
        return this;
    }

    public XObservable<T> success(Callback<T> callback) {
        success.add(callback);
        return this;
    }

    /**
     * May be given more than once; each callback is called, in order.
     */
    public XObservable<T> fail(Callback<T> callback) {
        fail.add(callback);
        return this;
    }

    public XObservable<T> onFinal(Runnable callback) {
        onFinal.add(callback);
        return this;
    }

    public synchronized void subscribe() {
        subscribed = true;
        deliver();
    }

    /**
     * Tells the task to stop; a task that checks isCanceled() ends early with its own result.
     */
    public void cancel() {
        task.cancel();
    }

    /**
     * Hands each finished, undelivered step to the scheduler; called under the lock, so the steps
     * keep their order.
     */
    private void deliver() {
        if (!subscribed) {
            return;
        }
        if (prepareResult != null && !prepareDelivered) {
            prepareDelivered = true;
            RxResult<T> prepared = prepareResult;
            if (prepared.getError() == 0) {
                post(() -> call(reqSuccess, prepared));
            } else {
                post(() -> {
                    call(fail, prepared);
                    callFinal();
                });
            }
        }
        if (runResult != null && !runDelivered) {
            runDelivered = true;
            RxResult<T> result = runResult;
            post(() -> {
                call(result.getError() == 0 ? success : fail, result);
                callFinal();
            });
        }
    }

    private void post(Runnable delivery) {
        scheduler.execute(() -> {
            if (owner == null || owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                delivery.run();
            }
        });
    }

    private void call(List<Callback<T>> callbacks, RxResult<T> result) {
        for (Callback<T> callback : callbacks) {
            callback.call(result);
        }
    }

    private void callFinal() {
        for (Runnable callback : onFinal) {
            callback.run();
        }
    }
}
