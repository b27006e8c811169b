package com.instabug.library.sessionV3.manager;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import com.instabug.library.Instabug;
import com.instabug.library.internal.lifecycle.ActivityLifecycleListener;
import com.instabug.library.internal.lifecycle.ComponentLifecycleListener;
import com.instabug.library.internal.video.VideoRecordingUtils;
import com.instabug.library.model.v3Session.SessionEndEvent;
import com.instabug.library.model.v3Session.SessionStartEvent;
import com.instabug.library.sessionV3.di.SessionDependencies;
import com.instabug.library.sessionV3.ratingDialogDetection.RatingDialogListener;
import com.instabug.library.tracking.ActivityCounter;

/**
 * Opens a session on the first resume while one is pending. Ends it when the app's UI is hidden,
 * or when the last activity stops or is destroyed while video recording is running.
 */
public final class SessionLifecycleObserver implements ActivityLifecycleListener, ComponentLifecycleListener {

    public static final SessionLifecycleObserver INSTANCE = new SessionLifecycleObserver();

    /**
     * Starts true so the first resumed activity opens a session. endSession sets it back, so the
     * next resume opens a new one.
     */
    private static boolean isSessionPending = true;

    private SessionLifecycleObserver() {}

    private void endSession() {
        SessionEventDispatcher.INSTANCE.dispatch(new SessionEndEvent());
        isSessionPending = true;
    }

    private ActivityCounter getActivityCounter() {
        return ActivityCounter.Companion.getInstance();
    }

    private RatingDialogListener getRatingDialogDetector() {
        return SessionDependencies.INSTANCE.getRatingDialogListener();
    }

    private void endSessionIfRecording() {
        Context context = Instabug.getApplicationContext();
        if (context != null && VideoRecordingUtils.isRecording(context)) {
            endSession();
        }
    }

    private void startSession() {
        SessionEventDispatcher.INSTANCE.dispatch(new SessionStartEvent());
        isSessionPending = false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        getRatingDialogDetector().checkActivity(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Every destroyed activity is reported, and the detector filters by name itself. This runs
        // before the session check.
        getRatingDialogDetector().onDialogDismissed(activity.getClass().getSimpleName());
        // A count of zero means no activity is left. Even then, the session ends here only while
        // screen recording is on.
        if (getActivityCounter().getCount() == 0) {
            endSessionIfRecording();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ActivityLifecycleListener.DefaultImpls.onActivityPaused(this, activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Without this guard, every resume inside a running session would dispatch another start
        // event.
        if (isSessionPending) {
            startSession();
        }

        getRatingDialogDetector().onDialogShown(activity.getClass().getSimpleName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        ActivityLifecycleListener.DefaultImpls.onActivitySaveInstanceState(this, activity, bundle);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ActivityLifecycleListener.DefaultImpls.onActivityStarted(this, activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (getActivityCounter().getCount() == 0) {
            endSessionIfRecording();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        ComponentLifecycleListener.DefaultImpls.onConfigurationChanged(this, configuration);
    }

    @Override
    public void onLowMemory() {
        ComponentLifecycleListener.DefaultImpls.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        // TRIM_MEMORY_UI_HIDDEN arrives when all of the app's UI goes to the background, so it
        // ends the session whether or not recording is on.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            endSession();
        }
    }

}
