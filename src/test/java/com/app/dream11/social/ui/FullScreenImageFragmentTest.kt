package com.app.dream11.social.ui

import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import o.FullScreenImagePreviewViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shared.AppUtils
import java.io.Serializable

/** The full-screen image screen's page is the image JS opened it with. */
@RunWith(RobolectricTestRunner::class)
class FullScreenImageFragmentTest {

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
    }

    @Test
    fun showsTheImageTheFlowStateNames() {
        val flowState = AppUtils.createFlowState(
            "FULL_SCREEN_IMAGE",
            hashMapOf<String, Serializable>(
                "imageUrl" to "https://img.example/banner.png",
                "title" to "Kings XI",
                "subTitle" to "2 min ago",
                "caption" to "Match day",
            )
        )
        val fragment = FullScreenImageFragment()
        fragment.flowState = flowState
        val pages = mutableListOf<Any?>()
        val presenter = fragment.getPresenter()
        val view = presenter.onResume({}, { pages.add(it) }, {}, {}, {}, {}, {})
        presenter.onStart(fragment.flowState)

        val data = (pages.single() as FullScreenImagePreviewViewModel).imagePreviewData
        assertEquals("https://img.example/banner.png", data.imageUrl)
        assertEquals("Kings XI", data.title)
        assertEquals("2 min ago", data.subTitle)
        assertEquals("Match day", data.caption)
        view.dispose()
    }
}
