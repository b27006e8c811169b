/*
 * Sits between a capturing strategy and the request's callback: on success it waits for the
 * masking rects Future, paints them onto the bitmap through the request's drawMaskingRects and
 * forwards the masked bitmap; failures from the strategy pass straight through.
 */
package com.instabug.library.screenshot.instacapture;

import android.graphics.Bitmap;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.screenshot.ScreenshotCaptor;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.extenstions.GenericExtKt;

import java.util.List;
import java.util.concurrent.Future;

import kotlin.Result;
import kotlin.ResultKt;

public final class MaskingCallback implements ScreenshotCaptor.CapturingCallback {
    final CaptureRequestImpl request;
    final Future maskingRects;
    private final ScreenshotCaptor.CapturingCallback callback;

    MaskingCallback(CaptureRequestImpl request, Future maskingRects) {
        this.request = request;
        this.maskingRects = maskingRects;
        this.callback = request.getCallback();
    }

    @Override
    public void onCapturingSuccess(Bitmap bitmap) {
        Object result;
        try {
            // Blocks the calling thread until extraction finishes; an extraction error, an
            // interruption or a non-List result throws here and becomes a failure.
            final var rects = (List) maskingRects.get();

            result = request.drawMaskingRects(bitmap, rects);
        } catch (Throwable throwable) {
            result = ResultKt.createFailure(throwable);
        }

        // result is either the masked Bitmap or a Result.Failure; a failure is reported and
        // logged, then delivered to onCapturingFailure, so the caller never receives the unmasked
        // bitmap.
        Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (failure != null) {
            final var errorMessage = GenericExtKt.constructErrorMessage("couldn't mask bitmap", failure);
            InstabugCore.reportError(failure, errorMessage);
            InstabugSDKLogger.e("IBG-Core", errorMessage, failure);
        }
        Throwable callbackFailure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (callbackFailure != null) {
            request.getCallback().onCapturingFailure(callbackFailure);
        }
        if (!(result instanceof Result.Failure)) {
            request.getCallback().onCapturingSuccess((Bitmap) result);
        }
    }

    @Override
    public void onCapturingFailure(Throwable throwable) {
        callback.onCapturingFailure(throwable);
    }
}
