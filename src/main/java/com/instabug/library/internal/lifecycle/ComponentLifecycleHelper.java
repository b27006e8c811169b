package com.instabug.library.internal.lifecycle;

import android.content.res.Configuration;

import o.ExpressionChecks;

/**
 * Like ActivityLifecycleHelper, these methods only pass each argument with its parameter name to
 * ExpressionChecks.InstrumentAction.
 */
public abstract class ComponentLifecycleHelper {
    public static void onCreate(b observer) {
        ExpressionChecks.InstrumentAction(observer, "this");
    }

    public static void onConfigurationChanged(b observer, Configuration configuration) {
        ExpressionChecks.InstrumentAction(observer, "this");
        ExpressionChecks.InstrumentAction(configuration, "newConfig");
    }
}
