/*
 * Finishes the activities the application is tracking when a thread dies from an uncaught
 * throwable, then passes the crash on to the default handler that was in place before this one.
 */
package com.prirario.nft.lib.android.component.application;

public class AppUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

    private XApplication application;
    private Thread.UncaughtExceptionHandler mLastUncaughtExceptionHandler;

    public AppUncaughtExceptionHandler(XApplication application) {
        // This is read at construction, which XApplication does before installing this instance,
        // so the chain keeps the earlier default handler.
        mLastUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        this.application = application;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        application.finishAllActivity();

        // With no earlier handler, the crash goes no further once the activities are finished.
        if (mLastUncaughtExceptionHandler != null) {
            mLastUncaughtExceptionHandler.uncaughtException(thread, e);
        }
    }
}
