/*
 * Checks that AlnerenVideoWrapperComponent fills its one child slot when constructed. The app
 * config flag should_use_alneren_sdk decides which child it gets: with the flag unset it holds no
 * FCVideoPlayer and shows another view, and with the flag true its only child is the player it
 * exposes.
 */
package com.app.dream11.leaguelisting.fancodecomponent

import com.alneren.video.FCVideoPlayer
import com.app.dream11.core.factory.ServiceFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The listing's video slot holds the player while the video SDK is switched on, and the fallback view otherwise. */
@RunWith(RobolectricTestRunner::class)
class AlnerenVideoWrapperComponentTest {

    @Test
    fun holdsThePlayerOnlyWhileTheSdkIsOn() {
        val config = ServiceFactory.getInstance().appService.get().getConfig()
        val off = AlnerenVideoWrapperComponent(RuntimeEnvironment.getApplication())
        assertNull(off.fcVideoPlayer)
        assertEquals(1, off.childCount)
        assertFalse(off.getChildAt(0) is FCVideoPlayer)

        // The flag is set before the second wrapper is built, and the first wrapper is not checked
        // again, so each instance shows the choice made at its construction.
        config.putBoolean("should_use_alneren_sdk", true)
        val on = AlnerenVideoWrapperComponent(RuntimeEnvironment.getApplication())
        assertEquals(1, on.childCount)
        assertSame(on.fcVideoPlayer, on.getChildAt(0))
    }
}
