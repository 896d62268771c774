package com.lanrator.app;

import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.util.Log;

/**
 * Sends an uncaught exception to DebugActivity. The "error" extra's first line is the exception's
 * simple class name, the key DebugActivity looks up in ErrorMessageMap; the stack trace follows.
 */
class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Context context;

    CrashHandler(Context context) {
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Intent intent = new Intent(context, DebugActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("error", throwable.getClass().getSimpleName() + "\n" + Log.getStackTraceString(throwable));
        context.startActivity(intent);
        Process.killProcess(Process.myPid());
    }
}
