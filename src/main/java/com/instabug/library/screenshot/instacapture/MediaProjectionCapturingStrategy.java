/*
 * Base for strategies that capture through a subclass hook: captureScreenshot skips finishing
 * activities, stops an ongoing screen recording, then calls captureScreenshotImpl, which owns
 * delivering the bitmap to the listener. Anything thrown on that path is reported, logged and
 * passed to the listener as a failure. Companion holds the shared CapturingStrategyFactory used to
 * pick a subclass.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.eventbus.AutoScreenRecordingEventBus;
import com.instabug.library.internal.video.ScreenRecordingServiceAction;
import com.instabug.library.screenshot.ScreenshotCaptor;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.extenstions.GenericExtKt;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public abstract class MediaProjectionCapturingStrategy implements CapturingStrategy {
    public static final CapturingStrategyFactory Companion = new CapturingStrategyFactory(null);

    public abstract void captureScreenshotImpl(Activity activity, ScreenshotCaptor.CapturingCallback callback);

    @Override
    public void captureScreenshot(Activity activity, ScreenshotCaptor.CapturingCallback listener) {
        InstabugSDKLogger.d("IBG-Core", "start capture screenshot Using MediaProjection");

        Object result;
        try {
            Object unit = null;
            // A finishing activity yields a null result, which is neither a failure nor a success,
            // so the listener gets no call from this method.
            Activity activityOrNull = activity.isFinishing() ? null : activity;
            if (activityOrNull != null) {
                stopRecordingIfNeeded();
                captureScreenshotImpl(activityOrNull, listener);
                unit = Unit.INSTANCE;
            }
            result = unit;
        } catch (Throwable throwable) {
            result = ResultKt.createFailure(throwable);
        }

        // Only a thrown exception reaches this branch; a normal return from captureScreenshotImpl
        // leaves result as Unit and the listener untouched here.
        Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (failure != null) {
            String errorMessage = GenericExtKt.constructErrorMessage("something went wrong while capturing screenshot Using MediaProjection", failure);
            InstabugCore.reportError(failure, errorMessage);
            InstabugSDKLogger.e("IBG-Core", errorMessage, failure);
        }
        Throwable callbackFailure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (callbackFailure != null) {
            listener.onCapturingFailure(callbackFailure);
        }
    }

    private void stopRecordingIfNeeded() {
        if (SettingsManager.getInstance().isScreenCurrentlyRecorded()) {
            AutoScreenRecordingEventBus.getInstance().post(ScreenRecordingServiceAction.CustomeActions.STOP_TRIM_KEEP);
        }
    }
}
