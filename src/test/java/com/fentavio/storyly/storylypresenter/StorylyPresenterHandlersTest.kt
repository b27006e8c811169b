/*
 * Calls each of the presenter's handler objects directly on a presenter started with three
 * stories, s1 to s3, and checks its current story, state and callbacks. JUnit makes a new instance
 * per test method, so the presenter field is built fresh for every test and moves made in one test
 * do not carry into another. Some handlers take the presenter and some take a presenter view built
 * on it. Listeners are lambdas set on the presenter before the handler runs. The last test builds
 * its own one-story presenter to check a layer analytics event before and after the analytics
 * client is set.
 */
package com.fentavio.storyly.storylypresenter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import com.fentavio.storyly.analytics.a
import kotlinx.serialization.json.jsonPrimitive
import o.LayerItem
import o.LayerItemLocal
import o.LayerItemTap
import o.LayerItemUrl
import o.LayerItemView
import o.Story
import o.StoryGroupItem
import o.StoryItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The story viewer's handlers move through a group, hold it, report its end and pass layer clicks on. */
@RunWith(RobolectricTestRunner::class)
class StorylyPresenterHandlersTest {

    /**
     * start() runs before any handler, and the move counts in the tests below take the presenter
     * as beginning at s1.
     */
    private val presenter = StorylyPresenter(
        RuntimeEnvironment.getApplication(),
        listOf(StoryItem("s1"), StoryItem("s2"), StoryItem("s3")),
    ).apply { start() }

    @Test
    fun tapsAndCompletedStoriesMoveThroughTheGroup() {
        // From s1, a next tap and then one completed story each move forward once: s1 to s2, then
        // s2 to s3.
        NextClickHandler(presenter).invoke(true)
        ItemCompletedHandler(presenter).invoke()
        assertEquals("s3", presenter.currentStoryItem?.id)

        // Two back taps already reach s1 from s3, so the third shows that the first story is a
        // floor and does not wrap.
        PreviousClickHandler(presenter).invoke()
        PreviousClickHandler(presenter).invoke()
        PreviousClickHandler(presenter).invoke()
        assertEquals("s1", presenter.currentStoryItem?.id)
    }

    @Test
    fun pauseHoldsTheStoryUntilResumed() {
        val view = StorylyPresenterView(RuntimeEnvironment.getApplication(), presenter)

        PauseAction(presenter).invoke()
        assertEquals(StorylyPresenter.State.Paused, presenter.state)
        ResumeRef(view).invoke()
        assertEquals(StorylyPresenter.State.Started, presenter.state)
        // A swipe down holds the story; letting go brings it back.
        OnSwipeDownMoveRef(view).invoke(120f)
        assertEquals(StorylyPresenter.State.Paused, presenter.state)
        OnSwipeDownCancelRef(view).invoke()
        assertEquals(StorylyPresenter.State.Started, presenter.state)
    }

    @Test
    fun theGroupsEndIsReportedOnce() {
        val completions = mutableListOf<Boolean>()
        presenter.onCompleted = { completions.add(it) }

        // With three stories, the first two completions move s1 to s2 to s3 and report nothing.
        // The third ends the group and reports once, with false, and the next tap after the end
        // adds no second report.
        ItemCompletedHandler(presenter).invoke()
        ItemCompletedHandler(presenter).invoke()
        assertEquals(emptyList<Boolean>(), completions)
        ItemCompletedHandler(presenter).invoke()
        NextClickHandler(presenter).invoke(true)

        assertEquals(listOf(false), completions)
    }

    @Test
    fun aLayerClickReachesTheListener() {
        var clicked: Pair<String?, LayerItem>? = null
        presenter.onActionClicked = { value, item -> clicked = value to item }
        val item = LayerItem("l1", LayerItemUrl("https://example.com/offer"))

        LayerItemClickHandler(presenter).invoke(item)

        // The listener gets the url action's link as its string value and the very same layer item
        // instance.
        assertEquals("https://example.com/offer", clicked?.first)
        assertSame(item, clicked?.second)
    }

    @Test
    fun aLocalActionOpensItsLayersOverAHeldStory() {
        var shown: List<LayerItem>? = null
        presenter.onLayersShown = { _, items -> shown = items }
        val layers = listOf(LayerItem("inner", LayerItemTap()))
        // The content maps one key to an empty list and another to the layers; assertSame below
        // shows that the non-empty list reaches onLayersShown as the same instance.
        val action = LayerItemLocal(LayerItemLocal.Content(mapOf("empty" to emptyList(), "poll" to layers)))

        LayerItemClickHandler(presenter).invoke(LayerItem("l1", action))

        assertSame(layers, shown)
        // Opening local layers also pauses the story.
        assertEquals(StorylyPresenter.State.Paused, presenter.state)
    }

    @Test
    fun theOptionsButtonOpensTheSheetOverAHeldStory() {
        var presented = false
        presenter.optionsSheet.onOptionsSheetPresent = { presented = true }

        ShowOptionsSheetAction(presenter).invoke()

        // Showing the sheet pauses the story, calls its present callback, and makes both its root
        // and its options list visible.
        assertEquals(StorylyPresenter.State.Paused, presenter.state)
        assertTrue(presented)
        assertEquals(View.VISIBLE, presenter.optionsSheet.root.visibility)
        assertEquals(View.VISIBLE, presenter.optionsSheet.optionsList.visibility)
    }

    @Test
    fun aToggleHidesTheControlsAndTheNextShowsThem() {
        val changes = mutableListOf<Boolean>()
        presenter.onControlsVisibilityChanged = { changes.add(it) }
        val toggle = ControlsVisibilityToggleHandler(presenter)

        // Controls start visible: the first toggle hides them and reports false, and the second
        // shows them and reports true.
        toggle.invoke()
        assertFalse(presenter.controlsVisible)
        toggle.invoke()

        assertEquals(listOf(false, true), changes)
    }

    @Test
    fun aLayerEventIsTrackedAndItsViewDrawnOverTheStory() {
        val context = RuntimeEnvironment.getApplication()
        val story = StoryItem("s1").apply { media = ColorDrawable(Color.RED) }
        val presenter = StorylyPresenter(context, listOf(story)).apply { start() }
        var footerUpdates = 0
        presenter.onFooterUpdate = { footerUpdates++ }
        val layerView = LayerItemView(context)
        val handler = AnalyticsEventHandler(presenter)

        // Before the host sets the played group and its container, only the event is sent.
        handler.invoke(a.BarViewed, LayerItem("l1", LayerItemTap()), layerView, Story("st1"), null)
        assertEquals(0, footerUpdates)
        // Only once the client holds a group and a container does the handler attach the layer
        // view to that container and fire the footer update exactly once.
        val group = StoryGroupItem("Offers", hidden = false, playable = true)
        val container = FrameLayout(context)
        presenter.analyticsClient = StorylyPresenter.AnalyticsClient(group, container)
        handler.invoke(a.BarViewed, LayerItem("l1", LayerItemTap()), layerView, Story("st1"), null)

        val tracked = presenter.tracker.events
        // Both calls were tracked, giving two events; the second carries the presenter's story,
        // the client's group, and the layer id under layer_id.
        assertEquals(2, tracked.size)
        assertSame(story, tracked[1].story)
        assertSame(group, tracked[1].storyGroup)
        assertEquals("l1", tracked[1].params?.get("layer_id")?.jsonPrimitive?.content)
        assertSame(container, layerView.parent)
        assertEquals(1, footerUpdates)
    }
}
