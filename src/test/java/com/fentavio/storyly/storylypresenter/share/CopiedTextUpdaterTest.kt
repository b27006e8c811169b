package com.fentavio.storyly.storylypresenter.share

import android.app.Activity
import android.graphics.Color
import android.widget.TextView
import common.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The share sheet's copy-link label says it was copied, then hands on once the delay has passed. */
@RunWith(RobolectricTestRunner::class)
class CopiedTextUpdaterTest {

    @Test
    fun showsCopiedThenRunsTheFollowUpAfterTheDelay() {
        val context = Robolectric.buildActivity(Activity::class.java).setup().get()
        val label = TextView(context)
        // The label sits in the shown sheet: a view runs what is posted to it once it is attached.
        context.setContentView(label)
        var finished = false

        CopiedTextUpdater(label, common.ShareSheetAnimator(), 1500L) { finished = true }.invoke()

        assertEquals(context.getString(R.string.st_share_sheet_copied_text), label.text.toString())
        assertEquals(Color.parseColor("#01EA85"), label.currentTextColor)
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS)
        assertFalse(finished)
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertTrue(finished)
    }
}
