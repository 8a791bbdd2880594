/*
 * Builds a task from optional prepare and run actions, submits it to an XExecutor and returns the
 * XObservable for its result. The fluent setters only store settings. execute() copies the retry
 * limit, retry predicate and both actions into an ExecutableTask, so later builder calls do not
 * change a task already submitted. The task calls the protected hooks around each action, retries
 * the run action while the predicate matches, then applies finallyX and onPostRun. Subclasses add
 * behaviour by overriding the hooks and by changing defaults through the protected setters.
 */
package com.prirario.nft.lib.android.rx.executor;

import com.prirario.nft.lib.android.foundation.XException;
import com.prirario.nft.lib.android.rx.RxResult;
import com.prirario.nft.lib.android.rx.RxTask;
import com.prirario.nft.lib.android.rx.XExecuteThread;
import com.prirario.nft.lib.android.rx.XObservable;
import com.prirario.nft.lib.android.rx.executor.functions.XAction;
import com.prirario.nft.lib.android.rx.executor.functions.XResultAction;
import com.prirario.nft.lib.android.rx.executor.functions.XResultPredicate;

public class XExecutable<T> implements XExecutableSource<T> {
    private final XExecutor executor;

    /**
     * Null is allowed here; execute() falls back to WORKING_THREAD.
     */
    private XExecuteThread thread = XExecuteThread.WORKING_THREAD;

    /**
     * Counts total attempts of the run action, not extra retries: a value of 0 or less also gives
     * exactly one attempt, because the do-while in ExecutableTask.run always makes one.
     */
    private int maxRetry = 1;

    private XResultPredicate<T> retryPredicate;

    private XAction<T> prepare;
    private XAction<T> run;

    /**
     * Unlike the other actions, this is not copied into the task at execute(). The task reads this
     * field when its run finishes, so a later finallyX() call affects a task already started.
     */
    private XResultAction<T> finallyX;

    XExecutable(final XExecutor executor) {
        this.executor = executor;
    }

    protected XExecutable(final XExecutor executor, final XAction<T> run) {
        this.run = run;
        this.executor = executor;
    }

    public XExecutable<T> threadMode(XExecuteThread thread) {
        this.thread = thread;
        return this;
    }

    /**
     * If retry times is 1, the task will not retry.
     */
    public XExecutable<T> maxRetry(int time) {
        this.maxRetry = time;
        return this;
    }

    public XExecutable<T> retryFilter(XResultPredicate<T> predicate) {
        this.retryPredicate = predicate;
        return this;
    }

    public XExecutable<T> prepare(XAction<T> action) {
        this.prepare = action;
        return this;
    }

    public XExecutable<T> run(XAction<T> action) {
        this.run = action;
        return this;
    }

    public XExecutable<T> finallyX(XResultAction<T> finallyX) {
        this.finallyX = finallyX;
        return this;
    }

    @Override
    public XObservable<T> execute() {
        ExecutableTask task = new ExecutableTask(maxRetry, retryPredicate, prepare, run);
        return executor.execute(task, thread != null ? thread : XExecuteThread.WORKING_THREAD);
    }

    protected int getMaxRetry() {
        return maxRetry;
    }

    protected void setMaxRetry(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    protected XResultPredicate<T> getRetryPredicate() {
        return retryPredicate;
    }

    protected void setRetryPredicate(XResultPredicate<T> retryPredicate) {
        this.retryPredicate = retryPredicate;
    }

    protected XAction<T> getPrepare() {
        return prepare;
    }

    protected void setPrepare(XAction<T> prepare) {
        this.prepare = prepare;
    }

    protected XAction<T> getRun() {
        return run;
    }

    protected void setRun(XAction<T> run) {
        this.run = run;
    }

    public XResultAction<T> getFinally() {
        return finallyX;
    }

    public void setFinally(XResultAction<T> finallyX) {
        this.finallyX = finallyX;
    }

    protected XExecutor getExecutor() {
        return executor;
    }

    /**
     * Subclass hook called before the prepare action; an XException thrown here becomes the
     * prepare result.
     */
    protected void onPrepare() throws XException {

    }

    protected RxResult<T> onPostPrepare(RxResult<T> result) throws XException {
        return result;
    }

    /**
     * Subclass hook called once before the retry loop. Throwing makes run() return that error at
     * once, skipping the run action, finallyX and onPostRun.
     */
    protected void onRun() throws XException {

    }

    protected RxResult<T> onPostRun(RxResult<T> result) throws XException {
        return result;
    }

    private class ExecutableTask extends RxTask<T> {
        final int maxRetry;
        final XResultPredicate<T> retryPredicate;
        final XAction<T> prepare;
        final XAction<T> run;

        ExecutableTask(int maxRetry, XResultPredicate<T> retryPredicate,
                XAction<T> prepare, XAction<T> run) {
            this.maxRetry = maxRetry;
            this.retryPredicate = retryPredicate;
            this.prepare = prepare;
            this.run = run;
        }

        @Override
        protected RxResult<T> prepare() {
            RxResult<T> result;

            try {
                XExecutable.this.onPrepare();
                // With no prepare action the result is an error with code 0, not a success.
                RxResult<T> originResult = prepare != null
                        ? prepare.execute() : rxResultWithError(0);
                result = XExecutable.this.onPostPrepare(originResult);

            } catch (XException e) {
                result = rxResult(e);
            }

            return result;
        }

        @Override
        protected RxResult<T> run() {
            // onRun() will throws exception in some more sub-class...
            try {
                XExecutable.this.onRun();
            } catch (XException e) {
                return rxResult(e);
            }

            RxResult<T> result;

            // Cancellation before the first attempt skips the run action, but finallyX and
            // onPostRun still receive this error result.
            if (isCanceled()) {
                result = rxResultWithError(-1003);
            } else if (run != null) {
                int times = 0;

                // Stops after maxRetry attempts or when the predicate rejects the result. With
                // maxRetry 3 and a predicate that keeps matching, attempts run at times 0, 1 and
                // 2, and ++times reaching 3 ends the loop. Cancellation during an attempt keeps
                // that attempt's result.
                do {
                    try {
                        result = run.execute();
                    } catch (XException e) {
                        result = rxResult(e);
                    }
                    if (isCanceled()) {
                        break;
                    }
                } while (++times < maxRetry && test(result));
            } else {
                result = rxResultWithError(0);
            }

            // finallyX runs before onPostRun, so the hook sees the result finallyX returned; an
            // XException from either replaces the result.
            try {
                if (finallyX != null) {
                    result = finallyX.execute(result);
                }

                result = XExecutable.this.onPostRun(result);
            } catch (XException e) {
                result = rxResult(e);
            }
            return result;
        }

        private boolean test(RxResult<T> result) {
            // Without a predicate nothing is retried, whatever maxRetry is.
            return retryPredicate != null && retryPredicate.test(result);
        }
    }
}
