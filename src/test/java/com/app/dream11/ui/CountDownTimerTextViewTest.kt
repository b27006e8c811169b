package com.app.dream11.ui

import android.os.Looper
import common.CountdownListener
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Date
import java.util.concurrent.TimeUnit

/** The countdown shows the time left once a second and tells its listener when the end time passes. */
@RunWith(RobolectricTestRunner::class)
class CountDownTimerTextViewTest {
    private val ticks = TestScheduler()

    @Before
    fun setUp() {
        RxJavaPlugins.setComputationSchedulerHandler { ticks }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        common.ClockUtils.setServerOffset(0)
    }

    private fun tick() {
        ticks.advanceTimeBy(1, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun countsDownAndReportsTheEnd() {
        val view = CountDownTimerTextView(RuntimeEnvironment.getApplication())
        val completed = mutableListOf<Date?>()
        view.setOnCountDownTimerListener(object : CountdownListener {
            override fun onTimerCompleted(date: Date?) {
                completed.add(date)
            }
        })
        val end = Date(System.currentTimeMillis() + 2500)
        view.setEndTime(end)

        tick()
        // "02s" unless a slow machine passed the 2 s mark between setting the end and reading the clock
        val left = (end.time - System.currentTimeMillis()) / 1000
        assertTrue(view.text.toString(), view.text.toString() in listOf("02s left", "0${left}s left"))
        assertEquals(emptyList<Date?>(), completed)

        Thread.sleep(2600)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600))
        tick()
        assertEquals("0s left", view.text.toString())
        assertEquals(listOf(end), completed)
    }

    /** The end time is the server's (a round's lock), so the time left is counted by the app's clock, the server's. */
    @Test
    fun countsByTheServersClock() {
        val view = CountDownTimerTextView(RuntimeEnvironment.getApplication())
        val completed = mutableListOf<Date?>()
        view.setOnCountDownTimerListener(object : CountdownListener {
            override fun onTimerCompleted(date: Date?) {
                completed.add(date)
            }
        })
        // The server's clock is an hour behind the device's: by the device, this end passed half an hour ago.
        common.ClockUtils.setServerOffset(-3_600_000L)
        view.setEndTime(Date(common.ClockUtils.now() + 1_830_000))

        tick()
        assertTrue(view.text.toString(), view.text.startsWith("30"))
        assertEquals(emptyList<Date?>(), completed)
    }

    /** A round an hour and more away shows each part of the time left with its unit. */
    @Test
    fun anHourAwayShowsHoursMinutesAndSecondsApart() {
        val view = CountDownTimerTextView(RuntimeEnvironment.getApplication())
        view.setEndTime(Date(common.ClockUtils.now() + 3_912_500))

        tick()
        assertTrue(view.text.toString(), view.text.matches(Regex("1h 05m \\d\\ds left")))
    }

    /** A round two or more days away shows its days, and the suffix says "left" once. */
    @Test
    fun aRoundDaysAwayShowsItsDaysLeftOnce() {
        val view = CountDownTimerTextView(RuntimeEnvironment.getApplication())
        view.setEndTime(Date(common.ClockUtils.now() + 3 * 86_400_000L + 600_000))

        tick()
        assertEquals("3 days left", view.text.toString())
    }
}
