/*
 * Checks that Dream11GPHMediaView passes the media it is given to the actions view set on it. A
 * subclass of the Giphy SDK's GPHMediaActionsView, built with no actions, records the last media
 * passed to setMedia. The test compares that record by identity with the media shown.
 */
package com.app.dream11.ui

import android.content.Context
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.MediaType
import com.giphy.sdk.ui.views.GPHActions
import com.giphy.sdk.ui.views.GPHMediaActionsView
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A chat GIF's view hands the media it shows to its actions pop-up. */
@RunWith(RobolectricTestRunner::class)
class Dream11GPHMediaViewTest {

    /**
     * setMedia is overridden without calling the parent, so the stub only records what arrives.
     */
    private class Actions(context: Context) : GPHMediaActionsView(context, arrayOf<GPHActions>()) {
        var shown: Media? = null
        override fun setMedia(media: Media?) {
            shown = media
        }
    }

    @Test
    fun mediaShownReachesTheActionsView() {
        val context: Context = RuntimeEnvironment.getApplication()
        val view = Dream11GPHMediaView(context)
        val actions = Actions(context)
        view.setMediaActionsView(actions)

        val media = Media("gif-1", MediaType.gif, "Wave")
        view.setMedia(media)

        assertSame(media, actions.shown)
    }
}
