// Stand-in for the Ixtelin SDK (not served): its logger, writing to logcat.
package com.ixtelin.androidsdk.core.utils;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void e(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
