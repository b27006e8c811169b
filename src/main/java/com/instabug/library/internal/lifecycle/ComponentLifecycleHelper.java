package com.instabug.library.internal.lifecycle;

import android.content.res.Configuration;

import o.addCancellationSignal;

/**
 * Like ActivityLifecycleHelper, these methods only pass each argument with its parameter name to
 * addCancellationSignal.InstrumentAction.
 */
public abstract class ComponentLifecycleHelper {
    public static void onCreate(b observer) {
        addCancellationSignal.InstrumentAction(observer, "this");
    }

    public static void onConfigurationChanged(b observer, Configuration configuration) {
        addCancellationSignal.InstrumentAction(observer, "this");
        addCancellationSignal.InstrumentAction(configuration, "newConfig");
    }
}
