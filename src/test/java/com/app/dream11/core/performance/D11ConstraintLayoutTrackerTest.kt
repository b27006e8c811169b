/*
 * Registers an IN_HOUSE tracker that records each event's name, its tag or componentName, and its
 * loadInstanceId. It then draws a D11ConstraintLayoutTracker three times, switching tracking on
 * between the first and second draw. The expected list pins both the kind of each event and how
 * often it is sent.
 */
package com.app.dream11.core.performance

import android.graphics.Bitmap
import android.graphics.Canvas
import com.app.dream11.R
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

/** A tracked layout reports its described content once when first drawn, and its load event once tracking is on. */
@RunWith(RobolectricTestRunner::class)
class D11ConstraintLayoutTrackerTest {

    @Test
    fun theFirstDrawsReportTheDescriptionAndTheLoad() {
        val received = mutableListOf<String>()
        AnalyticsComponent.getInstance().analytics.trackerManager.register(EventTracker.IN_HOUSE, object : TrackerManager.Tracker {
            override fun track(event: NewEvents) {
                val props = event.getPropertiesMap()
                // One format covers both events: the elvis takes tag when present, otherwise
                // componentName. A missing loadInstanceId prints as null.
                received.add("${event.eventName} ${props["tag"] ?: props["componentName"]} ${props["loadInstanceId"]}")
            }
        })
        // The description comes from the performanceDescription attribute, separate from the label
        // set below.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.performanceDescription, "profile_card").build()
        val view = D11ConstraintLayoutTracker(RuntimeEnvironment.getApplication(), attrs)
        view.setPerformanceDescriptionLabel("ProfileCard")
        view.setLoadInstanceId("load-3")
        val canvas = Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888))

        // With tracking still off, this draw yields only the PerformanceData event, carrying the
        // attribute value profile_card and no load id.
        view.draw(canvas)
        view.setEnableTracker(true)
        view.draw(canvas)
        // A second draw with tracking on adds nothing, so exactly one ComponentLoaded event
        // arrives, carrying the label and load-3.
        view.draw(canvas)

        assertEquals(listOf("PerformanceData profile_card null", "ComponentLoaded ProfileCard load-3"), received)
    }
}
