/*
 * Paints an activity's dialog windows onto an already captured bitmap. Each dialog root view is
 * preceded by a black dim layer and is then drawn at its screen offset on the main thread while
 * the caller waits.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.instabug.library.instacapture.screenshot.FieldHelper;
import com.instabug.library.instacapture.screenshot.RootViewInfo;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

import java.util.List;
import java.util.concurrent.ExecutionException;

public abstract class ViewCapture {
    /**
     * Always returns the same bitmap, modified in place; a null activity, no root views or an
     * exception leaves it as drawn so far.
     */
    public static Bitmap drawDialogs(Activity activity, Bitmap bitmap) {
        if (activity == null) {
            return bitmap;
        }
        List<RootViewInfo> rootViews = FieldHelper.getRootViews(activity, null);
        if (rootViews != null && !rootViews.isEmpty()) {
            try {
                Canvas canvas = new Canvas(bitmap);
                for (RootViewInfo rootViewInfo : rootViews) {
                    if (rootViewInfo.isDialog()) {
                        // The dialog's dimAmount becomes the overlay alpha: 0.6 gives (int) 153.0
                        // = 153, a 60% black layer over everything drawn before it.
                        canvas.drawColor(Color.argb((int) (rootViewInfo.getLayoutParams().dimAmount * 255.0f), 0, 0, 0));
                        drawRootView(canvas, rootViewInfo);
                    }
                }
                return bitmap;
            } catch (Exception e) {
                InstabugSDKLogger.e("IBG-Core", "Something went wrong while getting root views", e);
            }
        }
        return bitmap;
    }

    /**
     * Checked exceptions from waiting on the main-thread task propagate to drawDialogs, whose
     * catch logs them and returns the bitmap.
     */
    private static void drawRootView(Canvas canvas, RootViewInfo rootViewInfo) throws ExecutionException, InterruptedException {
        if (canvas == null || rootViewInfo == null) {
            return;
        }
        View view = rootViewInfo.getView();
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        canvas.save();
        canvas.translate(rootViewInfo.getRect().left, rootViewInfo.getRect().top);
        // Views must be drawn on the main thread; wait for it before restoring the canvas
        PoolProvider.submitMainThreadTask(() -> {
            rootViewInfo.getView().draw(canvas);
            return null;
        }).get();
        canvas.restore();
    }
}
