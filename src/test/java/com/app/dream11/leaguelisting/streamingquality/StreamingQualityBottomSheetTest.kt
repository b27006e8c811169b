/*
 * Drives StreamingQualityBottomSheet's presenter directly, without showing the sheet. onResume
 * subscribes a view whose last callback collects emitted events, onStart feeds a
 * StreamingQualityFlowState with three qualities, and the page view model's rows are then checked
 * and clicked. The stored choice lives in the static LeagueListingFeature.selectedHeight.
 */
package com.app.dream11.leaguelisting.streamingquality

import com.app.dream11.leaguelisting.fancodecomponent.StreamingQualityData
import com.app.dream11.streamingquality.StreamingQualityFlowState
import common.ViewEvent
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import o.StreamingQualityItems
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shared.LeagueListingFeature

/** The sheet's page lists the player's qualities, marks the stored one, and hands a tapped quality to the sheet's listener. */
@RunWith(RobolectricTestRunner::class)
class StreamingQualityBottomSheetTest {

    @Before
    fun setUp() {
        // With IO work on a trampoline, the rows exist as soon as onStart returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // selectedHeight is static and outlives the test, so it is put back to 0 along with the Rx
        // hooks.
        LeagueListingFeature.selectedHeight = 0
        RxJavaPlugins.reset()
    }

    @Test
    fun listsTheQualitiesAndHandsTheSelectionToTheListener() {
        // 720 matches only the third quality's height, so the selected flags read false, false,
        // true.
        LeagueListingFeature.selectedHeight = 720
        val selections = mutableListOf<Pair<String, String>>()
        val events = mutableListOf<Any>()
        val sheet = StreamingQualityBottomSheet()
        sheet.listener = object : StreamingQualityBottomSheet.Listener {
            override fun onSelected(key: String, value: String) {
                selections.add(key to value)
            }
        }
        val presenter = sheet.getPresenter()
        val view = presenter.onResume({}, {}, {}, {}, {}, {}, { events.add(it) })
        presenter.onStart(
            StreamingQualityFlowState(
                arrayListOf(
                    StreamingQualityData(0, 0, 0, "Auto", ""),
                    StreamingQualityData(1, 480, 900000, "480p", ""),
                    StreamingQualityData(2, 720, 2400000, "720p", ""),
                )
            )
        )

        val rows = (presenter.pageVM as StreamingQualityItems).items
        assertEquals(listOf("Auto", "480", "720"), rows.map { it.label })
        assertEquals(listOf(false, false, true), rows.map { it.selected.get() })

        // Tapping the 480p row gives the listener its bitrate and height as strings, 900000 and
        // 480. It also posts exactly one ViewEvent, of type 1002.
        rows[1].callback.onItemClick(rows[1])

        assertEquals(listOf("900000" to "480"), selections)
        assertEquals(1002, (events.single() as ViewEvent).type)
        // Disposes the subscription onResume returned, ending the presenter's link to the
        // callbacks.
        view.dispose()
    }
}
