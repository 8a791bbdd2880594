/*
 * Repeats a Runnable on an XExecutor's background pool at a fixed delay, either indefinitely or a
 * limited number of times. The builder methods set timing and the runnable. schedule() wraps the
 * runnable in a ScheduleTask and submits it, and stop() cancels it. The lock guards run,
 * scheduleTask and scheduledFuture, so the runnable cannot be swapped while a task is scheduled.
 * Repetition ends when ScheduleTask throws, because the scheduled executor then suppresses later
 * runs.
 */
package com.prirario.nft.lib.android.rx.executor;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class XSchedulable {

    private static final int FREQUENCY_INFINITE = 0;

    private final XExecutor executor;

    private int delay = 0;
    /**
     * With the defaults, the first run starts at once and each later run begins 5 seconds after
     * the previous one ends.
     */
    private int interval = 5;
    private TimeUnit timeUnit = TimeUnit.SECONDS;
    private int frequency = FREQUENCY_INFINITE;
    private Runnable run;

    private ScheduleTask scheduleTask;
    private ScheduledFuture scheduledFuture;

    private final Object lock = new Object();

    XSchedulable(final XExecutor executor) {
        this.executor = executor;
    }

    /**
     * Schedule Task first delay, in the configured time unit.
     */
    public XSchedulable delay(final int delay) {
        this.delay = delay;
        return this;
    }

    public XSchedulable interval(final int interval) {
        this.interval = interval;
        return this;
    }

    public XSchedulable timeUnit(TimeUnit timeUnit) {
        this.timeUnit = timeUnit;
        return this;
    }

    /**
     * Max run frequency. If is zero or less, then run indefinitely.
     */
    public XSchedulable frequency(final int maxFrequency) {
        this.frequency = maxFrequency <= 0 ? FREQUENCY_INFINITE : maxFrequency;
        return this;
    }

    public XSchedulable run(final Runnable run) {
        synchronized (lock) {
            // scheduleTask stays set after a limited frequency is used up, so stop() must be
            // called before a new runnable can be set.
            if (scheduleTask != null) {
                throw new IllegalStateException("Run should not be set while it is working...");
            }

            this.run = run;
        }
        return this;
    }

    public XSchedulable schedule() {
        synchronized (lock) {
            if (run == null) {
                throw new IllegalStateException("Run should be set before schedule...");
            }

            // Stops any previous schedule first; synchronized is re-entrant, so taking the same
            // lock again does not deadlock.
            stop();

            scheduleTask = new ScheduleTask(run, frequency);
            scheduledFuture = executor.schedule(scheduleTask, delay, interval, timeUnit);
        }
        return this;
    }

    public void stop() {
        synchronized (lock) {
            if (scheduleTask != null) {
                scheduleTask.cancel();
                scheduleTask = null;
            }

            if (scheduledFuture != null) {
                // Interrupts a run in progress, then removes the entry from the executor's queue.
                scheduledFuture.cancel(true);
                executor.cancelFuture(scheduledFuture);
                scheduledFuture = null;
            }
        }
    }

    private static class ScheduleTask implements Runnable {
        private int currentFrequency;
        private int maxFrequency;
        private boolean isCanceled;

        private Runnable task;

        ScheduleTask(final Runnable runnable, final int maxFrequency) {
            this.task = runnable;
            this.maxFrequency = maxFrequency;
        }

        public void cancel() {
            synchronized (this) {
                isCanceled = true;
            }
        }

        @Override
        public void run() {
            synchronized (this) {
                // A run that fires after stop() skips the runnable and ends the schedule.
                if (isCanceled) {
                    throw new IllegalThreadStateException();
                }
            }

            task.run();

            synchronized (this) {
                // Throwing here is how the task ends its schedule. With maxFrequency 3,
                // checkFrequency returns false after runs 1 and 2 and true after run 3, so the
                // runnable runs three times.
                if (isCanceled || checkFrequency()) {
                    throw new IllegalThreadStateException();
                }
            }
        }

        private boolean checkFrequency() {
            if (maxFrequency == FREQUENCY_INFINITE) {
                return false;
            }

            currentFrequency++;

            return currentFrequency >= maxFrequency;
        }
    }
}
