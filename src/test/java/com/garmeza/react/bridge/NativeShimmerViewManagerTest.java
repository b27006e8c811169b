/*
 * Builds two shimmer views through the React view manager and gives each its props as a
 * ReactStylesDiffMap, the form JS updates take. One view gets animating true with a corner radius
 * and colors, and the other gets only animating false. Both are attached under one activity before
 * the background shape and the started state of each are checked.
 */
package com.garmeza.react.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.garmeza.react.JsSide;
import com.google.android.material.shape.MaterialShapeDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** JS sets the shimmer's props: the corner radius shapes its background, animating starts it. */
@RunWith(RobolectricTestRunner.class)
public class NativeShimmerViewManagerTest {

    @Test
    public void propsShapeTheViewAndStartOrHoldTheShimmer() {
        JsSide js = new JsSide();
        NativeShimmerViewManager manager = new NativeShimmerViewManager(js.context);
        ThemedReactContext themed = new ThemedReactContext(js.context, js.context);
        NativeShimmerView running = manager.createViewInstance(themed);
        NativeShimmerView held = manager.createViewInstance(themed);
        manager.updateProperties(running, new ReactStylesDiffMap(JavaOnlyMap.of(
                "animating", true, "cornerRadius", 12,
                "shimmerForegroundColor", "#FFFFFF", "shimmerBackgroundColor", "#DDDDDD")));
        // The held view gets only animating false, and it is checked only for not having started.
        manager.updateProperties(held, new ReactStylesDiffMap(JavaOnlyMap.of("animating", false)));

        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(screen);
        root.addView(running);
        root.addView(held);
        screen.setContentView(root);

        // The cast throws ClassCastException if the manager gave the view any other kind of
        // background.
        MaterialShapeDrawable background = (MaterialShapeDrawable) running.getBackground();
        assertEquals(12f, background.getTopLeftCornerResolvedSize(), 0.01f);
        assertTrue(running.isShimmerStarted());
        assertFalse(held.isShimmerStarted());
    }
}
