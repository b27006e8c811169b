/*
 * Finds the stories view manager by its registered name among the app host's view managers,
 * creates a view, sets two story groups as JS props, and sends the openStoryWithId command for the
 * second group's second story. It then checks that a presenter view was added inside the stories
 * view at that story, and that completing the story removes it again.
 */
package com.fentavio.storyly.reactnative

import com.app.dream11.dream11.DreamApplication
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactStylesDiffMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** JS's stories view, from the app's React host, plays the group it opens on the story presenter. */
@RunWith(RobolectricTestRunner::class)
class STStorylyManagerTest {

    @Suppress("UNCHECKED_CAST")
    @Test
    fun aGroupOpenedFromJsPlaysOnThePresenterUntilItEnds() {
        val context = ReactApplicationContext(RuntimeEnvironment.getApplication())
        // The manager comes from the React host's own list, so the test uses the same registration
        // JS does; the unchecked cast lets the typed view methods be called on it.
        val manager = DreamApplication.getInstance().reactNativeHost.reactInstanceManager
            .getOrCreateViewManagers(context).first { it.name == "STStoryly" } as ViewManager<STStorylyManager.STStorylyView, *>
        val view = manager.createView(1, ThemedReactContext(context, context), null, null, null)
        manager.updateProperties(view, ReactStylesDiffMap(JavaOnlyMap.of("storyGroups", JavaOnlyArray.of(
            JavaOnlyMap.of("id", "g1", "stories", JavaOnlyArray.of(JavaOnlyMap.of("id", "s1"))),
            JavaOnlyMap.of("id", "g2", "stories", JavaOnlyArray.of(JavaOnlyMap.of("id", "s2"), JavaOnlyMap.of("id", "s3")))))))

        // Group g2 holds s2 then s3, so opening s3 starts on its last story, and one completion
        // then ends the group.
        manager.receiveCommand(view, "openStoryWithId", JavaOnlyArray.of("g2", "s3"))

        val presenterView = view.presenterView!!
        assertSame(view, presenterView.parent)
        assertEquals("s3", presenterView.presenter.currentStoryItem?.id)
        // The group's end closes the presenter over the stories view.
        presenterView.presenter.onItemCompleted()
        assertNull(view.presenterView)
        // A child count of 0 shows that the presenter view was taken out of the layout, not only
        // that the reference was cleared.
        assertEquals(0, view.childCount)
    }
}
