package com.instabug.library.screenshot.instacapture;

import android.app.Activity;
import android.graphics.Bitmap;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.instacapture.screenshot.ScreenshotCapture;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;
import com.instabug.library.screenshot.ScreenshotCaptor;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.extenstions.GenericExtKt;

import kotlin.Result;

import o.commitAllowingStateLoss;
import o.onStartEnterTransition;

public final class RxJavaCapturingStrategy implements CapturingStrategy{
    public static final RxJavaCapturingStrategy INSTANCE = new RxJavaCapturingStrategy();

    private RxJavaCapturingStrategy() {
    }

    /**
     * Captures synchronously on the calling thread. The callback gets exactly one of failure or
     * success, or nothing when the capture returns no bitmap.
     */
    @Override
    public void captureScreenshot(Activity activity, ScreenshotCaptor.CapturingCallback callback) {
        Object result;
        try {
            commitAllowingStateLoss fc = ScreenshotCapture.capture(activity, CoreServiceLocator.getIgnoredViewsIds());
            result = Result.constructor_impl(fc == null ? null : (Bitmap) fc.values());
        } catch (Throwable throwable) {
            result = Result.constructor_impl(onStartEnterTransition.values(throwable));
        }

        Throwable failure = Result.exceptionOrNull_impl(result);
        if (failure != null) {
            String errorMessage = GenericExtKt.constructErrorMessage("something went wrong while capturing screenshot using rxjava", failure);
            InstabugCore.reportError(failure, errorMessage);
            InstabugSDKLogger.e("IBG-Core", errorMessage, failure);
        }
        Throwable callbackFailure = Result.exceptionOrNull_impl(result);
        if (callbackFailure != null) {
            callback.onCapturingFailure(callbackFailure);
        }
        // A failed result never reaches onCapturingSuccess, and a null bitmap is dropped without a
        // callback.
        Bitmap bitmap = (Bitmap) (Result.isFailure_impl(result) ? null : result);
        if (bitmap != null) {
            callback.onCapturingSuccess(bitmap);
        }
    }
}
