/*
 * Checks that a PerformanceTrackerView sends its component's load event exactly once, and only
 * after the tracker props have arrived. A stub in-house tracker is registered on the tracker
 * manager reached through AnalyticsComponent's instance, and it turns each tracked event into one
 * string of event name, component name, load id and previous screen. The view is built through its
 * manager and drawn once before any props. Props are then applied and the view is drawn twice
 * more, so the single expected string shows that the first draw sends nothing and the repeat draw
 * adds no duplicate.
 */
package com.garmeza.react.performancetracker;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.NewEvents;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.garmeza.react.JsSide;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shared.AnalyticsComponent;
import shared.TrackerManager;

/** JS wraps a component in PerformanceTrackerView: its first draw sends the component's load event once. */
@RunWith(RobolectricTestRunner.class)
public class PerformanceTrackerViewManagerTest {

    @Test
    public void theFirstDrawSendsTheLoadEventOnce() {
        // One string per tracked event; the final assertion compares the whole list, so any extra
        // or missing event fails the test.
        List<String> received = new ArrayList<>();
        AnalyticsComponent.Companion.getInstance().getAnalytics().getTrackerManager()
                .register(EventTracker.IN_HOUSE, new TrackerManager.Tracker() {
                    @Override
                    public void track(NewEvents event) {
                        // The "source" prop is expected to arrive here as previousScreenName, as
                        // the final assertion shows with "Lobby".
                        received.add(event.getEventName() + " " + event.getPropertiesMap().get("componentName")
                                + " " + event.getPropertiesMap().get("loadInstanceId")
                                + " " + event.getPropertiesMap().get("previousScreenName"));
                    }

                    @Override
                    public void logScreen(String screenName) {
                    }

                    @Override
                    public void setup() {
                    }

                    @Override
                    public void logout() {
                    }

                    @Override
                    public String getUid() {
                        return null;
                    }
                });
        JsSide js = new JsSide();
        PerformanceTrackerViewManager manager = new PerformanceTrackerViewManager(js.context);
        // The themed context wraps the JS side's context, which is passed as both the base context
        // and the React context.
        PerformanceTrackerView view = manager.createViewInstance(new ThemedReactContext(js.context, js.context));
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));

        // This draw happens before enableTracker is set, so it must send nothing.
        view.draw(canvas);
        // Only after these props, with enableTracker true, may a draw send the load event.
        manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of("enableTracker", true,
                "componentName", "MatchCarousel", "loadInstanceId", "load-7", "source", "Lobby")));
        view.draw(canvas);
        // A second draw after the props must not send the event again.
        view.draw(canvas);

        // Exactly one event: "ComponentLoaded", the component name, the load id "load-7" and
        // "Lobby" from the source prop.
        assertEquals(List.of("ComponentLoaded MatchCarousel load-7 Lobby"), received);
    }
}
