/*
 * Lays out an activity with a private 100x50 view at margins 20 and 30, beside an unmarked 60x60
 * view. It runs CaptureRequestImpl with a strategy that returns a blank 400x400 bitmap at once.
 * The callback must get that same bitmap with no failure. The extractor, built from
 * PrivateViewsFilter and ViewScreenRectMapper, must yield only the private view's on-screen rect,
 * and only that area of the delivered bitmap is painted black.
 */
package com.instabug.library.screenshot.instacapture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.instabug.library.instacapture.a;
import com.instabug.library.screenshot.ScreenshotCaptor;
import com.instabug.library.settings.SettingsManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A screenshot request captures the activity and masks the app's private views. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureRequestImplTest {

    /**
     * Set by the anonymous callback, which can assign fields but not the test method's local
     * variables.
     */
    private Bitmap delivered;
    private Throwable failure;

    @After
    public void clearPrivateViews() {
        // SettingsManager is reached through a shared instance, so a view registered here would
        // otherwise stay private for later tests.
        SettingsManager.getInstance().removeAllPrivateViews();
    }

    @Test
    public void capturesAndMasksPrivateViews() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View card = new View(activity);
        card.setId(4242);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(100, 50);
        params.leftMargin = 20;
        params.topMargin = 30;
        root.addView(card, params);
        // This view is not registered as private, so it must add no masking rect; the size-1 check
        // below relies on that.
        root.addView(new View(activity), new FrameLayout.LayoutParams(60, 60));
        activity.setContentView(root);
        // Layout must run before reading screen locations, or the margins would not be applied
        // yet.
        shadowOf(Looper.getMainLooper()).idle();
        SettingsManager.getInstance().addPrivateViews(card);

        HierarchyExtractor extractor = new ViewHierarchyExtractor(PrivateViewsFilter.INSTANCE, ViewScreenRectMapper.INSTANCE);
        Bitmap shot = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        // The strategy calls back synchronously with a fresh ARGB_8888 bitmap, whose pixels start
        // transparent.
        CapturingStrategy strategy = (capturedActivity, callback) -> callback.onCapturingSuccess(shot);
        ScreenshotCaptor.CapturingCallback callback = new ScreenshotCaptor.CapturingCallback() {
            @Override
            public void onCapturingSuccess(Bitmap bitmap) {
                delivered = bitmap;
            }

            @Override
            public void onCapturingFailure(Throwable throwable) {
                failure = throwable;
            }
        };

        new CaptureRequestImpl(callback, new a(activity), strategy, extractor).start();

        assertNull(failure);
        assertSame(shot, delivered);
        int[] location = new int[2];
        card.getLocationOnScreen(location);
        // The extractor returns a future; the 60 s bound on get keeps a stalled extraction from
        // hanging the test.
        List<?> rects = (List<?>) extractor.extractMaskingRects(activity).get(60, TimeUnit.SECONDS);
        assertEquals(1, rects.size());
        // The rect starts at the view's screen location and spans its 100x50 layout size.
        assertEquals(new Rect(location[0], location[1], location[0] + 100, location[1] + 50), rects.get(0));
        // the private view's area is painted over in the picture handed on, the rest left as captured
        assertEquals(Color.BLACK, delivered.getPixel(location[0] + 50, location[1] + 25));
        // An x offset of 150 lies right of the 100 px wide mask, so the pixel keeps the bitmap's
        // original transparency.
        assertEquals(Color.TRANSPARENT, delivered.getPixel(location[0] + 150, location[1] + 25));
    }
}
