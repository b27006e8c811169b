/*
 * Covers the full-screen image page at two levels. The first test gives FullScreenImageFragment a
 * flow state directly, starts its presenter and reads the page view model it emits. The other two
 * send a flow through ReactHomeActivity, build the activity it started from the recorded intent,
 * and inspect what that screen shows. The IO scheduler is swapped for a trampoline so presenter
 * work runs on the test thread. That hook and Glide's tag state are both reset after each test.
 */
package com.app.dream11.social.ui

import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.app.dream11.dream11.ReactHomeActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import o.FullScreenImagePreviewViewModel
import o.GlideTagReset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import shared.AppUtils
import java.io.Serializable

/**
 * The full-screen image screen's page is the image JS opened it with; the screenshot-blocking
 * variant's flow opens its screen with screenshots blocked.
 */
@RunWith(RobolectricTestRunner::class)
class FullScreenImageFragmentTest {

    @Before
    fun setUp() {
        // A trampoline runs IO work right away on the calling thread, so the page is emitted
        // during onStart and can be read right after it.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        GlideTagReset.reset()
    }

    @Test
    fun showsTheImageTheFlowStateNames() {
        // The flow name picks the screen; the map carries the page's four fields, each read back
        // from the emitted view model.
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
        // Only the second callback is kept, collecting pages. The presenter is resumed before it
        // is started, so that callback is in place when onStart emits.
        val view = presenter.onResume({}, { pages.add(it) }, {}, {}, {}, {}, {})
        presenter.onStart(fragment.flowState)

        val data = (pages.single() as FullScreenImagePreviewViewModel).imagePreviewData
        assertEquals("https://img.example/banner.png", data.imageUrl)
        assertEquals("Kings XI", data.title)
        assertEquals("2 min ago", data.subTitle)
        assertEquals("Match day", data.caption)
        view.dispose()
    }

    /** The picture flow's screen binds its page: the toolbar shows the title and the caption shows under the picture. */
    @Test
    fun aPictureFlowOpensTheImageScreenShowingItsTitleAndCaption() {
        val home = Robolectric.buildActivity(ReactHomeActivity::class.java).get()
        // Robolectric records started activities instead of launching them; nextStartedActivity
        // hands back the intent so the screen can be built from it.
        home.performFlowOperation(AppUtils.createFlowState("FULL_SCREEN_IMAGE",
            hashMapOf<String, Serializable>("imageUrl" to "http://127.0.0.1:9/team.png", "title" to "Kings XI",
                "caption" to "Match day")))

        val screen = Robolectric.buildActivity(FullScreenImageActivity::class.java,
            shadowOf(home).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()

        // Only a page fragment whose view has been created is inspected.
        val page = screen.supportFragmentManager.fragments.first { it is FullScreenImageFragment && it.view != null }
        val shown = shownTexts(page.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Kings XI", "Match day")))
    }

    /**
     * Collects text from every visible TextView, depth first. isShown also requires each ancestor
     * to be visible, so text in hidden parts of the screen is left out.
     */
    private fun shownTexts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theBlockingFlowOpensTheImageScreenWithScreenshotsBlocked() {
        val home = Robolectric.buildActivity(ReactHomeActivity::class.java).get()
        home.performFlowOperation(AppUtils.createFlowState("FULL_SCREEN_IMAGE_WITH_BLOCK_SS",
            hashMapOf<String, Serializable>("imageUrl" to "http://127.0.0.1:9/banner.png", "title" to "Kings XI")))

        val screen = Robolectric.buildActivity(FullScreenImageWithBlockSSActivity::class.java,
            shadowOf(home).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()

        // FLAG_SECURE on the window keeps its content out of screenshots; the bitwise and isolates
        // that flag from the others.
        assertTrue(screen.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        assertTrue(screen.supportFragmentManager.fragments.any { it is FullScreenImageFragment && it.view != null })
    }
}
