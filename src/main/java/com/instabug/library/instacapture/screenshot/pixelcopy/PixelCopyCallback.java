/*
 * Completion listener for one PixelCopy request, holding the target bitmap, the views hidden for
 * the copy with their earlier visibility, and the emitter for the result. Success draws dialogs
 * over the bitmap and failure recycles it; both restore the views and emit the bitmap.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.PixelCopy;

import com.instabug.library.util.InstabugSDKLogger;

import java.util.HashMap;

import io.reactivex.ObservableEmitter;
import o.RxObservableEmitter;

class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {
    final Activity activity;
    final Bitmap bitmap;
    final HashMap hiddenViews;
    final ObservableEmitter emitter;

    PixelCopyCallback(Activity activity, Bitmap bitmap, HashMap hiddenViews, ObservableEmitter emitter) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.hiddenViews = hiddenViews;
        this.emitter = emitter;
    }

    @Override
    public void onPixelCopyFinished(int copyResult) {
        if (copyResult == 0) {
            ScreenshotCapturer.handleCopyResult(activity, copyResult, bitmap);
        } else {
            InstabugSDKLogger.e("IBG-Core", "Something went wrong while capturing ");
            bitmap.recycle();
        }
        ScreenshotCapturer.restoreViews(hiddenViews);
        // A recycled bitmap is still emitted here, and the filter in captureWindow drops it.
        emitter.onNext(bitmap);
    }
}
