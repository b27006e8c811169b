/*
 * Builds an activity whose root holds a red view fully covered by a blue view with id 4242. It
 * asks ScreenshotCapturer.captureWindow to copy that window while ignoring id 4242, then pumps the
 * main looper until a bitmap is emitted. The copy must match the decor view's size and show red at
 * the root's centre, which is only possible if the blue cover was hidden during the copy. The blue
 * view must be visible again afterwards.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.instabug.library.internal.contentprovider.InstabugApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.disposables.Disposable;

/**
 * A window's pixels are copied into a bitmap of its size with the ignored views hidden, and the
 * ignored views are shown again afterwards.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenshotCapturerTest {

    @Test
    public void windowIsCopiedWithoutTheIgnoredViews() throws Exception {
        InstabugApplicationProvider.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View content = new View(activity);
        content.setBackgroundColor(Color.RED);
        View privateView = new View(activity);
        privateView.setId(4242);
        privateView.setBackgroundColor(Color.BLUE);
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Both views fill the root and privateView is added last, so it is drawn over content; red
        // shows only while privateView is hidden.
        root.addView(privateView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.setContentView(root);
        // Idling runs layout, so the views have nonzero sizes and window positions before the
        // capture starts.
        shadowOf(Looper.getMainLooper()).idle();

        // A copy-on-write list lets the bitmap be added from whatever thread emits it while the
        // loop below reads it.
        List<Object> copies = new CopyOnWriteArrayList<>();
        Disposable capture = ScreenshotCapturer.captureWindow(activity, new int[]{4242}).subscribe(copies::add);
        long deadline = System.currentTimeMillis() + 60_000;
        // Robolectric runs work posted to the main looper only when the test idles it. The loop
        // therefore idles every 10 ms until a copy arrives or 60 s pass.
        while (copies.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        capture.dispose();
        // Idling after dispose runs whatever is still posted to the main looper, so the visibility
        // check sees the state after the capture ends.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse("no copy arrived", copies.isEmpty());
        Bitmap copy = (Bitmap) copies.get(0);
        View window = activity.getWindow().getDecorView();
        assertEquals(window.getWidth(), copy.getWidth());
        assertEquals(window.getHeight(), copy.getHeight());
        int[] at = new int[2];
        root.getLocationInWindow(at);
        // getLocationInWindow gives the root's offset inside the decor view, so adding half the
        // root's size samples its centre in the window-sized bitmap.
        assertEquals(Color.RED, copy.getPixel(at[0] + root.getWidth() / 2, at[1] + root.getHeight() / 2));
        assertEquals(View.VISIBLE, privateView.getVisibility());
    }
}
