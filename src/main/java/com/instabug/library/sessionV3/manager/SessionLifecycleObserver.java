/*
 * Activity and component callbacks drive one static flag, isSessionPending, that decides when a
 * session starts and ends. The first resume while the flag is set calls startSession, which clears
 * it. endSession sets it again, so a later resume starts a fresh session. endSession runs on a
 * UI-hidden memory trim, or on stop or destroy once the started-activity counter reads zero and a
 * foreground service is running. Created, resumed and destroyed activities are also passed to the
 * detector from the DI locator. The remaining callbacks pass through to static methods on the
 * interfaces' nested a types.
 */
package com.instabug.library.sessionV3.manager;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import com.instabug.library.Instabug;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;
import com.instabug.library.internal.video.ServiceUtils;
import com.instabug.library.model.v3Session.h;
import com.instabug.library.sessionV3.ratingDialogDetection.j;
import com.instabug.library.tracking.G;

public final class SessionLifecycleObserver implements com.instabug.library.internal.lifecycle.a, com.instabug.library.internal.lifecycle.b {

    /**
     * The only instance, since the constructor is private; register this one object for lifecycle
     * and component callbacks.
     */
    public static final SessionLifecycleObserver INSTANCE = new SessionLifecycleObserver();

    /**
     * Starts true so the very first resumed activity starts a session; only startSession and
     * endSession change it.
     */
    private static boolean isSessionPending = true;

    private SessionLifecycleObserver() {}

    private void endSession() {
        // After handing a new h.a to a.a.a, the flag is set back to pending so the next
        // onActivityResumed starts again.
        com.instabug.library.sessionV3.manager.a.a.a(new h.a());
        isSessionPending = true;
    }

    private G getActivityCounter() {
        return CoreServiceLocator.getStartedActivitiesCounter();
    }

    private j getRatingDialogDetector() {
        return com.instabug.library.sessionV3.di.a.a.p();
    }

    private void endSessionIfRecording() {
        Context context = Instabug.getApplicationContext();
        // A null application context, or no running foreground service, leaves the session open
        // here.
        if (context != null && ServiceUtils.hasForegroundServiceRunning(context)) {
            endSession();
        }
    }

    private void startSession() {
        com.instabug.library.sessionV3.manager.a.a.a(new h.c());
        isSessionPending = false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        getRatingDialogDetector().a(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        getRatingDialogDetector().b(activity.getClass().getSimpleName());
        // Zero means the counter holds no started activities, so this destroy may be the last one.
        if (getActivityCounter().getCount() == 0) {
            endSessionIfRecording();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        com.instabug.library.internal.lifecycle.a.a.a(this, activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Without this guard every resume, even between two activities, would start another
        // session.
        if (isSessionPending) {
            startSession();
        }

        // The session start above is dispatched before the detector sees the resumed activity
        // name.
        getRatingDialogDetector().a(activity.getClass().getSimpleName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        com.instabug.library.internal.lifecycle.a.a.a(this, activity, bundle);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        com.instabug.library.internal.lifecycle.a.a.b(this, activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (getActivityCounter().getCount() == 0) {
            endSessionIfRecording();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        com.instabug.library.internal.lifecycle.b.a.a(this, configuration);
    }

    @Override
    public void onLowMemory() {
        com.instabug.library.internal.lifecycle.b.a.a(this);
    }

    @Override
    public void onTrimMemory(int level) {
        // Unlike the stop and destroy paths, this ends the session without checking for a
        // foreground service.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            endSession();
        }
    }

}
