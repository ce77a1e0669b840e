/*
 * Sends the stack trace of every uncaught exception to native code through VideoAdsJNI, then
 * passes the same thread and throwable to the handler that was the default before this one.
 */
package com.rensanex.bunnyevolution;

import android.util.Log;

import com.rensanex.common.VideoAdsJNI;

class CrashHandler implements Thread.UncaughtExceptionHandler
{
    final MyNativeActivity activity;
    final Thread.UncaughtExceptionHandler previousHandler;

    CrashHandler(MyNativeActivity activity, Thread.UncaughtExceptionHandler previousHandler)
    {
        this.activity = activity;
        this.previousHandler = previousHandler;
    }

    public void uncaughtException(Thread thread, Throwable throwable)
    {
        String error = Log.getStackTraceString(throwable);
        VideoAdsJNI.crash(error);
        previousHandler.uncaughtException(thread, throwable);
    }
}
