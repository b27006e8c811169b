/*
 * Checks that selecting a page in EventsViewPager sends a tracking event with the page's title and
 * the adapter's tracking data. A two-page adapter supplies empty fragments, a title for each
 * position and a fixed one-entry map. The test looks for a log line under the Tracker tag holding
 * both values.
 */
package com.app.dream11.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.app.dream11.dream11.ReactHomeActivity
import common.EventsFragmentStatePagerAdapter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The events pager reports each selected page with its title and the adapter's tracking data. */
@RunWith(RobolectricTestRunner::class)
class EventsViewPagerTest {

    private class Pages(manager: FragmentManager) : EventsFragmentStatePagerAdapter(manager) {
        override fun getCount() = 2
        override fun getItem(position: Int) = Fragment()
        override fun getEventTitle(position: Int) = if (position == 0) "Upcoming" else "Completed"
        override fun getTrackingData(): Map<String, Any> = mapOf("matchId" to 7)
    }

    @Test
    fun selectingAPageTracksItsTitle() {
        val home = Robolectric.buildActivity(ReactHomeActivity::class.java).setup().get()
        val pager = EventsViewPager(home)
        // A pager fed by a fragment state adapter needs an id so its fragments can be added to it;
        // any fixed id works.
        pager.id = android.R.id.list
        home.setContentView(pager)
        pager.adapter = Pages(home.supportFragmentManager)

        // Moving from position 0 to 1 selects the page titled Completed.
        pager.currentItem = 1

        assertTrue(ShadowLog.getLogsForTag("Tracker").any {
            it.msg.contains("pageTitle=Completed") && it.msg.contains("matchId=7")
        })
    }
}
