/*
 * Sits in front of an existing handler, which must be passed in non-null, since every uncaught
 * throwable is forwarded to it after logging.
 */
package com.norlanex.ebox;

import android.content.Context;
import android.util.Log;

/**
 * Logs otherwise uncaught errors and passes them on to the previous handler
 */
public class UncaughtExceptionHandler implements Thread.UncaughtExceptionHandler  {

    protected Thread.UncaughtExceptionHandler previousHandler;

    public UncaughtExceptionHandler(Context appContext, Thread.UncaughtExceptionHandler mainThreadExceptionHandler) {
        appContext.getApplicationContext();

        this.previousHandler = mainThreadExceptionHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Logging comes before delegation so the trace is written even if the delegated handler
        // never returns.
        Log.e("ExceptionHandler", "Unexpected error: ",  ex);

        // A null previousHandler would throw here, inside the crash path.
        previousHandler.uncaughtException(thread, ex);
    }
}
