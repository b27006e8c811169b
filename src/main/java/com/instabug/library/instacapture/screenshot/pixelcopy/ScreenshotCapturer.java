/*
 * Captures an activity window into a bitmap with PixelCopy while views listed by id are hidden.
 * captureWindow builds an Rx chain: the bitmap is obtained on an io thread, the ignored views are
 * hidden on the main thread with their old visibility recorded, and the copy is requested from io.
 * PixelCopyCallback then calls back into handleCopyResult and restoreViews, so every path puts the
 * hidden views back on the main thread. Recycled bitmaps, which mark a failed copy, are filtered
 * out before they reach the subscriber.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Pair;
import android.view.PixelCopy;
import android.view.View;

import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.util.threading.PoolProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import o.MainLooperSchedulers;

public abstract class ScreenshotCapturer {
    /**
     * Nothing runs until subscription. A failed copy yields no item because its recycled bitmap is
     * filtered out, while an exception thrown by PixelCopy.request reaches the subscriber as an
     * error.
     */
    public static Observable captureWindow(Activity activity, int[] ignoredViewIds) {
        // Hide ignored views, copy the window pixels, then drop bitmaps that were recycled on failure
        return Observable.fromCallable(new BitmapSource(activity)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map((Function) item -> pairWithHiddenViews(activity, ignoredViewIds, (Bitmap) item)).observeOn(Schedulers.io()).flatMap(pixelCopyRequest(activity)).filter((Predicate) item -> isNotRecycled((Bitmap) item));
    }

    static void restoreViews(HashMap hiddenViews) {
        // Visibility changes are posted to the main thread, so this can be called from the copy
        // callback's thread; a null or empty map posts a task that does nothing.
        PoolProvider.postMainThreadTask(() -> {
            if (hiddenViews != null && hiddenViews.size() != 0) {
                for (Map.Entry entry : (Set<Map.Entry>) hiddenViews.entrySet()) {
                    ((View) entry.getKey()).setVisibility(((Integer) entry.getValue()).intValue());
                }
            }
        });
    }

    private static Pair pairWithHiddenViews(Activity activity, int[] ignoredViewIds, Bitmap bitmap) throws Exception {
        try {
            HashMap hiddenViews = hideIgnoredViews(activity, ignoredViewIds);
            return new Pair<>(bitmap, hiddenViews);
        } catch (OutOfMemoryError | Exception e) {
            IBGDiagnostics.reportNonFatal(e,
                    e.getMessage() != null ? "Something went wrong while hide Ignored Views " : "");
            return new Pair<>(bitmap, new HashMap<>());
        }
    }

    private static boolean isNotRecycled(Bitmap bitmap) throws Exception {
        return !bitmap.isRecycled();
    }

    private static ObservableSource requestPixelCopy(Activity activity, Pair pair) throws Exception {
        return Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            Bitmap bitmap = (Bitmap) pair.first;
            HashMap hiddenViews = (HashMap) pair.second;
            try {
                PixelCopy.request(activity.getWindow(), bitmap, new PixelCopyCallback(activity, bitmap, hiddenViews, emitter), PixelCopyThreads.getHandler());
            } catch (OutOfMemoryError | Exception e) {
                IBGDiagnostics.reportNonFatal(e,
                        e.getMessage() != null ? "Something went wrong while capturing " : "");
                // If the request itself throws, the callback never runs, so the views are restored
                // here before the error is emitted.
                restoreViews(hiddenViews);
                emitter.onError(e);
            }
        });
    }

    private static Function pixelCopyRequest(Activity activity) {
        return item -> requestPixelCopy(activity, (Pair) item);
    }

    static void handleCopyResult(Activity activity, int copyResult, Bitmap bitmap) {
        if (copyResult == 0) {
            ViewCapture.drawDialogs(activity, bitmap);
        } else {
            bitmap.recycle();
        }
    }

    private static HashMap hideIgnoredViews(Activity activity, int[] ignoredViewIds) {
        View view;
        HashMap hiddenViews = new HashMap();
        if (activity == null) {
            return hiddenViews;
        }
        if (ignoredViewIds != null) {
            for (int viewId : ignoredViewIds) {
                if (!(activity == null || (view = activity.findViewById(viewId)) == null)) {
                    // Ids with no matching view are skipped. 8 is View.GONE, and the earlier
                    // visibility is kept so that restoreViews can put it back.
                    hiddenViews.put(view, Integer.valueOf(view.getVisibility()));
                    view.setVisibility(8);
                }
            }
        }
        return hiddenViews;
    }
}
