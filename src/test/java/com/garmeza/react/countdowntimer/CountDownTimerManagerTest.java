/*
 * Drives the countdown text view through its React view manager, passing the start time as a
 * millisecond string, then reads the shown text and the events recorded on the JS side. The Host
 * application fixes the server time at NOW, so every expected string is exact. One test swaps in
 * the app's own application and shifts the server offset instead. Another replaces RxJava's
 * computation scheduler with a TestScheduler so time can be stepped by hand.
 */
package com.garmeza.react.countdowntimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.garmeza.react.JsSide;
import com.garmeza.react.countdowntimer.view.CountDownTimerTextView;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import common.ClockUtils;
import shared.ContentDescriptionConfig;
import shared.ServerClock;

/** JS sets a match start time on CountDownTimerText: the view counts down by the server clock. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CountDownTimerManagerTest.Host.class)
public class CountDownTimerManagerTest {
    /**
     * Fixed epoch millis that Host reports as server time; every start time below is an offset
     * from it.
     */
    static final long NOW = 1_700_000_000_000L;

    public static class Host extends Application implements ContentDescriptionConfig, ServerClock {
        @Override public boolean shouldSetContentDescription() { return true; }
        @Override public long getServerTimeMillis() { return NOW; }
    }

    @Test
    public void showsTheTimeLeftAndTellsJsOnceTheMatchHasStarted() {
        JsSide js = new JsSide();
        CountDownTimerManager manager = new CountDownTimerManager(js.context);
        ThemedReactContext themed = new ThemedReactContext(js.context, js.context);
        CountDownTimerTextView upcoming = manager.createViewInstance(themed);
        CountDownTimerTextView started = manager.createViewInstance(themed);
        // The id is the target the end event is sent with, so the expected call string below
        // carries 12.
        started.setId(12);
        // 3_725_000 ms is 1 h 2 min 5 s; the expected text shows hours and two-digit minutes and
        // leaves out the 5 s.
        manager.updateProperties(upcoming, new ReactStylesDiffMap(JavaOnlyMap.of(
                "matchStartTime", String.valueOf(NOW + 3_725_000), "prefix", "Starts in ", "suffix", " left")));
        // A start one second before NOW has already passed, so this view should read zero and tell
        // JS the timer ended.
        manager.updateProperties(started, new ReactStylesDiffMap(JavaOnlyMap.of(
                "matchStartTime", String.valueOf(NOW - 1_000), "suffix", " left")));

        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(screen);
        root.addView(upcoming);
        root.addView(started);
        screen.setContentView(root);
        // Runs the work posted to the main looper, so both views have set their text before it is
        // read.
        ShadowLooper.idleMainLooper();

        assertEquals("Starts in 1h 02m left", upcoming.getText().toString());
        assertEquals("0s left", started.getText().toString());
        assertTrue(js.calls.contains("RCTEventEmitter.receiveEvent [12, onTimerEnd, null]"));
    }

    /** JS removes the prefix and suffix it set (React sends null): the time left shows alone. */
    @Test
    public void removedPrefixAndSuffixLeaveTheTimeLeftAlone() {
        JsSide js = new JsSide();
        CountDownTimerManager manager = new CountDownTimerManager(js.context);
        CountDownTimerTextView view = manager.createViewInstance(new ThemedReactContext(js.context, js.context));
        manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of(
                "matchStartTime", String.valueOf(NOW + 3_725_000), "prefix", "Starts in ", "suffix", " left")));
        // Null values clear the prefix and suffix, while the start time set above stays.
        manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of("prefix", null, "suffix", null)));
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(view);
        ShadowLooper.idleMainLooper();

        assertEquals("1h 02m", view.getText().toString());
    }

    @After
    public void resetTheServerClock() {
        // The server offset is static state and the scheduler handler is global to RxJava, so each
        // test ends by putting both back.
        ClockUtils.setServerOffset(0);
        RxJavaPlugins.reset();
    }

    /**
     * A view shown after its match has started tells JS once, and a later start time (the match put
     * back) counts down again on the shown view.
     */
    @Test
    public void endsOnceAndCountsAgainToALaterStartTime() {
        TestScheduler ticks = new TestScheduler();
        // Every request for the computation scheduler now gets the TestScheduler, so the view's
        // ticks happen only when advanceTimeBy moves its virtual clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> ticks);
        JsSide js = new JsSide();
        CountDownTimerManager manager = new CountDownTimerManager(js.context);
        CountDownTimerTextView view = manager.createViewInstance(new ThemedReactContext(js.context, js.context));
        manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of(
                "matchStartTime", String.valueOf(NOW - 1_000), "suffix", " left")));
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(view);
        ticks.advanceTimeBy(3, TimeUnit.SECONDS);
        // Idling the main looper after each advance runs any work the ticks posted there before
        // the checks.
        shadowOf(getMainLooper()).idle();
        // Three seconds of ticks after the start still give a single onTimerEnd.
        assertEquals(1, js.calls.stream().filter(call -> call.contains("onTimerEnd")).count());

        // Only the start time is sent; the suffix from the first update is kept and shows in the
        // expected text.
        manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of(
                "matchStartTime", String.valueOf(NOW + 3_725_000))));
        ticks.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(getMainLooper()).idle();
        assertEquals("1h 02m left", view.getText().toString());
    }

    /** Under the app itself the countdown counts by the app's clock, the server's, not the device's. */
    @Test
    @Config(application = DreamApplication.class)
    public void countsDownByTheAppsServerClock() {
        JsSide js = new JsSide();
        CountDownTimerManager manager = new CountDownTimerManager(js.context);
        CountDownTimerTextView view = manager.createViewInstance(new ThemedReactContext(js.context, js.context));
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The server's clock is an hour behind the device's: by the device, this match began half an hour ago.
        ClockUtils.setServerOffset(-3_600_000L);
        // 1_830_000 ms is 30 min 30 s past ClockUtils.now(), read after the offset above is set.
        manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of(
                "matchStartTime", String.valueOf(ClockUtils.now() + 1_830_000), "suffix", " left")));
        screen.setContentView(view);
        ShadowLooper.idleMainLooper();

        // The seconds are matched by pattern, since real time passes between reading
        // ClockUtils.now() and the view setting its text.
        assertTrue(view.getText().toString().matches("30m \\d\\ds left")); // 30 min and its seconds
    }
}
