/*
 * Mounts the animated login pager through its view manager, as JS would, and checks what it does
 * over time. One test attaches the view to an activity. It then polls the log under the Tracker
 * tag, running the main looper between checks, until the first page's tracking line appears, and
 * again for the next page after a tap on the login page selector. The other test creates a view,
 * drops it, creates a second one from the same manager, and checks that the second view's model is
 * active.
 */
package com.app.dream11.ui.pagerAnimation;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.garmeza.react.JsSide;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** JS mounts the login pager animating: each page it reaches, here by a tap, is tracked as its carousel step. */
@RunWith(RobolectricTestRunner.class)
public class Dream11PagerAnimationManagerTest {

    /**
     * Matches a substring of each logged message, so a line for the same action from another
     * source does not count. Every line logged under the tag during the run is searched, not only
     * new ones.
     */
    private static boolean tracked(String action) {
        return ShadowLog.getLogsForTag("Tracker").stream()
                .anyMatch(log -> log.msg.contains("action=" + action + ", source=login_selection"));
    }

    /**
     * Loops until the condition holds or 60 seconds pass. Each turn runs the main looper's pending
     * work, so anything posted to the main thread can happen, then sleeps 50 ms. The final
     * assertTrue checks once more, so a timeout fails the test instead of returning quietly.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void eachPageTheAnimatedPagerReachesIsTracked() throws Exception {
        JsSide js = new JsSide();
        Dream11PagerAnimationView pager = new Dream11PagerAnimationManager(js.context).createView(5,
                new ThemedReactContext(js.context, js.context),
                new ReactStylesDiffMap(JavaOnlyMap.of("animate", true)), null, null);
        // The pager goes into a set-up activity's window before any waiting, so it is attached by
        // the time the looper runs its posted work.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(pager);

        await(() -> tracked("welcomeScreen"));
        pager.getBinding().loginPageSelector.performClick();
        await(() -> tracked("selectAMatch"));
    }

    /** The login screen mounted again (the same manager serves both pagers) plays its pager too. */
    @Test
    public void aPagerMountedAfterAnotherAnimatesToo() {
        JsSide js = new JsSide();
        Dream11PagerAnimationManager manager = new Dream11PagerAnimationManager(js.context);
        ThemedReactContext themed = new ThemedReactContext(js.context, js.context);
        Dream11PagerAnimationView first = manager.createView(5, themed,
                new ReactStylesDiffMap(JavaOnlyMap.of("animate", true)), null, null);
        // The first instance is dropped before the second is created, so the second view must
        // still come up active after the manager has released one.
        manager.onDropViewInstance(first);
        Dream11PagerAnimationView second = manager.createView(7, themed,
                new ReactStylesDiffMap(JavaOnlyMap.of("animate", true)), null, null);
        // The view plays its pager while its model is active.
        assertTrue(second.getVm().isActive().get());
    }
}
