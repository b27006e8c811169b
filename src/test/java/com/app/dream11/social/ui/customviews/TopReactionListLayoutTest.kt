package com.app.dream11.social.ui.customviews

import android.view.View
import o.ReactionEvent2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The top reactions row shows the reactions it is given and hides itself when it has none. */
@RunWith(RobolectricTestRunner::class)
class TopReactionListLayoutTest {

    @Test
    fun aRowLeftWithoutReactionsShowsTheReactionsItIsGivenNext() {
        val row = TopReactionListLayout(RuntimeEnvironment.getApplication())
        row.setTopReactionList(null)

        row.setTopReactionList(listOf(ReactionEvent2(0, "Clap", "", "clap", 0), ReactionEvent2(1, "Fire", "", "fire", 0)))

        assertEquals(2, row.childCount)
        assertEquals(View.VISIBLE, row.visibility)
    }
}
