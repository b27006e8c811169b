/*
 * Configures a D11FrameLayoutTracker and a D11ErrorFrameLayoutTracker with the same label, load
 * id, source and event name, and turns tracking on. It then draws each once through
 * eventsSentByDrawing. That helper registers an IN_HOUSE tracker before drawing and turns each
 * event into a string of its name, componentName, loadInstanceId and previousScreenName. The
 * expected string shows where each setter lands: the event name is CardLoaded, the label goes to
 * componentName and the source to previousScreenName.
 */
package com.app.dream11.core.performance

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shared.AnalyticsComponent
import shared.TrackerManager

/** An inflated frame tracker, plain or error, sends its load event, with its load id, source and event name, once tracking is on. */
@RunWith(RobolectricTestRunner::class)
class D11FrameLayoutTrackerTest {

    @Test
    fun aDrawWithTrackingOnSendsTheLoadEvent() {
        val view = D11FrameLayoutTracker(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())
        view.setPerformanceDescriptionLabel("MatchCard")
        view.setLoadInstanceId("load-7")
        view.setSource("Home")
        view.setEventName("CardLoaded")
        // Tracking is switched on before the draw; the helper draws only once, so the single
        // expected event must come from that draw.
        view.setEnableTracker(true)

        assertEquals(listOf("CardLoaded MatchCard load-7 Home"), eventsSentByDrawing(view))
    }

    @Test
    fun anErrorFrameDrawWithTrackingOnSendsTheLoadEvent() {
        val view = D11ErrorFrameLayoutTracker(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())
        view.setPerformanceDescriptionLabel("MatchCard")
        view.setLoadInstanceId("load-7")
        view.setSource("Home")
        view.setEventName("CardLoaded")
        view.setEnableTracker(true)

        // The error frame is expected to produce exactly the same event as the plain frame.
        assertEquals(listOf("CardLoaded MatchCard load-7 Home"), eventsSentByDrawing(view))
    }

    private fun eventsSentByDrawing(view: View): List<String> {
        val received = mutableListOf<String>()
        // Registered before drawing so the listener is in place when draw fires the event.
        AnalyticsComponent.getInstance().analytics.trackerManager.register(EventTracker.IN_HOUSE, object : TrackerManager.Tracker {
            override fun track(event: NewEvents) {
                val props = event.getPropertiesMap()
                received.add("${event.eventName} ${props["componentName"]} ${props["loadInstanceId"]} ${props["previousScreenName"]}")
            }
        })
        // A 10×10 bitmap canvas gives draw a real target.
        view.draw(Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)))
        return received
    }
}
