package com.instabug.library.internal.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import o.addCancellationSignal;

/**
 * Each method only passes every argument, labelled with its lifecycle callback parameter name, to
 * addCancellationSignal.InstrumentAction, and does nothing else.
 */
public abstract class ActivityLifecycleHelper {
    public static void onActivitySaveInstanceState(a observer, Activity activity, Bundle bundle) {
        // "this" labels the observer the call is made for.
        addCancellationSignal.InstrumentAction(observer, "this");
        addCancellationSignal.InstrumentAction(activity, "activity");
        // "outState" matches the bundle parameter name of the save-state callback.
        addCancellationSignal.InstrumentAction(bundle, "outState");
    }

    public static void onActivityResumed(a observer, Activity activity) {
        addCancellationSignal.InstrumentAction(observer, "this");
        addCancellationSignal.InstrumentAction(activity, "activity");
    }

    public static void onActivityStarted(a observer, Activity activity) {
        addCancellationSignal.InstrumentAction(observer, "this");
        addCancellationSignal.InstrumentAction(activity, "activity");
    }

    public static void onActivityPaused(a observer, Activity activity) {
        addCancellationSignal.InstrumentAction(observer, "this");
        addCancellationSignal.InstrumentAction(activity, "activity");
    }
}
