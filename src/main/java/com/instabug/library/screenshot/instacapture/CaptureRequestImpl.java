/*
 * Runs one masked screenshot: start checks that the reference yields an activity and that memory
 * is not low, then captureMasked launches masking-rect extraction and asks the capturing strategy
 * for a bitmap. The strategy reports to a MaskingCallback, which waits for the rects, calls
 * drawMaskingRects and only then notifies the caller's callback, the sole channel for outcomes.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.Toast;

import com.instabug.library.R;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.instacapture.a;
import com.instabug.library.screenshot.ScreenshotCaptor;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.LocaleUtils;
import com.instabug.library.util.memory.MemoryUtils;

import java.util.List;
import java.util.concurrent.Future;

public final class CaptureRequestImpl implements CaptureRequest {
    private final ScreenshotCaptor.CapturingCallback listener;
    private final a activity;
    private final CapturingStrategy capturingStrategy;
    private final HierarchyExtractor hierarchyExtractor;

    public CaptureRequestImpl(
            ScreenshotCaptor.CapturingCallback listener,
            a activity,
            CapturingStrategy capturingStrategy,
            HierarchyExtractor hierarchyExtractor) {
        this.listener = listener;
        this.activity = activity;
        this.capturingStrategy = capturingStrategy;
        this.hierarchyExtractor = hierarchyExtractor;
    }

    @Override
    public ScreenshotCaptor.CapturingCallback getCallback() {
        return listener;
    }

    @Override
    public void start() {
        // When the reference yields null, the failure goes to the callback and nothing else runs.
        final var activity = getActivityRef().a();

        if (activity == null) {
            getCallback().onCapturingFailure(new Exception("Can't capture screenshot due to null activity"));
            return;
        }
        if (isLowMemory(activity, getCallback())) {
            return;
        }
        InstabugSDKLogger.d("IBG-Core", "start capture screenshot");

        captureMasked(activity);
    }

    @Override
    public a getActivityRef() {
        return activity;
    }

    /**
     * Returns true only after reporting the failure and showing a short localized toast, so start
     * just stops; false has no side effects.
     */
    private boolean isLowMemory(Activity activity, ScreenshotCaptor.CapturingCallback callback) {
        boolean needToReport = MemoryUtils.isLowMemory(activity);
        if (needToReport) {
            InstabugSDKLogger.e("IBG-Core", "Couldn't take initial screenshot due to low memory");
            callback.onCapturingFailure(new Throwable("Your activity is currently in low memory"));

            CharSequence locale = LocaleUtils.getLocaleStringResource(
                    InstabugCore.getLocale(activity),
                    R.string.instabug_str_capturing_screenshot_error,
                    activity
            );

            Toast.makeText(activity, locale, Toast.LENGTH_SHORT).show();

            return true;
        }
        return false;
    }

    private void captureMasked(Activity activity) {
        // Extraction is started before capture so both proceed together; its Future is awaited in
        // MaskingCallback, not here.
        final var maskingRects = hierarchyExtractor.extractMaskingRects(activity);
        capturingStrategy.captureScreenshot(activity, wrapCallback(maskingRects));
    }

    private MaskingCallback wrapCallback(Future maskingRects) {
        return new MaskingCallback(this, maskingRects);
    }

    /**
     * Fills each rect with a default Paint, a solid black fill, directly on the passed bitmap and
     * returns that same bitmap; each element must be a Rect, and an immutable bitmap makes the
     * Canvas constructor throw, which MaskingCallback turns into a failure.
     */
    Bitmap drawMaskingRects(Bitmap bitmap, List maskingRects) {
        final var canvas = new Canvas(bitmap);
        final var paint = new Paint();

        for (Object obj : maskingRects) {
            Rect rect = (Rect) obj;
            canvas.drawRect(rect, paint);
        }

        return bitmap;
    }
}
