/*
 * Singleton strategy that captures synchronously: it gets an Observable from b.a for the activity
 * and the service locator's ignored view ids, waits for its first item, and sends that bitmap to
 * the callback. Errors are reported, logged and sent as failures.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;
import android.graphics.Bitmap;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;
import com.instabug.library.screenshot.ScreenshotCaptor;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.extenstions.GenericExtKt;

import io.reactivexport.Observable;

import kotlin.Result;
import kotlin.ResultKt;

public final class RxJavaCapturingStrategy implements CapturingStrategy{
    public static final RxJavaCapturingStrategy INSTANCE = new RxJavaCapturingStrategy();

    private RxJavaCapturingStrategy() {
    }

    @Override
    public void captureScreenshot(Activity activity, ScreenshotCaptor.CapturingCallback callback) {
        Object result;
        try {
            Observable fc = com.instabug.library.instacapture.screenshot.b.a(activity, CoreServiceLocator.getIgnoredViewsIds());
            // blockingFirst holds the calling thread until the first item or an error arrives; an
            // empty Observable also throws, and a non-Bitmap item fails the cast, both becoming
            // failures.
            result = fc == null ? null : (Bitmap) fc.blockingFirst();
        } catch (Throwable throwable) {
            result = ResultKt.createFailure(throwable);
        }

        Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (failure != null) {
            String errorMessage = GenericExtKt.constructErrorMessage("something went wrong while capturing screenshot using rxjava", failure);
            InstabugCore.reportError(failure, errorMessage);
            InstabugSDKLogger.e("IBG-Core", errorMessage, failure);
        }
        Throwable callbackFailure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (callbackFailure != null) {
            callback.onCapturingFailure(callbackFailure);
        }
        // A null Observable leaves result null, so neither callback method is called.
        Bitmap bitmap = (Bitmap) (result instanceof Result.Failure ? null : result);
        if (bitmap != null) {
            callback.onCapturingSuccess(bitmap);
        }
    }
}
