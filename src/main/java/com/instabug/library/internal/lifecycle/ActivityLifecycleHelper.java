/*
 * Static hooks for activity save-state, resume, start and pause events that take an observer plus
 * the callback's arguments; they keep no state, return nothing and need no particular call order.
 */
package com.instabug.library.internal.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import o.ExpressionChecks;

/**
 * Each method only passes every argument, labelled with its lifecycle callback parameter name, to
 * ExpressionChecks.InstrumentAction, and does nothing else.
 */
public abstract class ActivityLifecycleHelper {
    /**
     * The bundle is labelled "outState" rather than by its Java parameter name, and the observer
     * is labelled "this".
     */
    public static void onActivitySaveInstanceState(a observer, Activity activity, Bundle bundle) {
        ExpressionChecks.InstrumentAction(observer, "this");
        ExpressionChecks.InstrumentAction(activity, "activity");
        ExpressionChecks.InstrumentAction(bundle, "outState");
    }

    /**
     * The resume, start and pause hooks differ only in their names; each labels two arguments.
     */
    public static void onActivityResumed(a observer, Activity activity) {
        ExpressionChecks.InstrumentAction(observer, "this");
        ExpressionChecks.InstrumentAction(activity, "activity");
    }

    public static void onActivityStarted(a observer, Activity activity) {
        ExpressionChecks.InstrumentAction(observer, "this");
        ExpressionChecks.InstrumentAction(activity, "activity");
    }

    public static void onActivityPaused(a observer, Activity activity) {
        ExpressionChecks.InstrumentAction(observer, "this");
        ExpressionChecks.InstrumentAction(activity, "activity");
    }
}
