/*
 * Checks how SeeMoreTextView cuts a long text to a few lines ending in a View More label, and
 * restores it. Each test measures, lays out and draws the view before reading its text, then
 * compares that text with the input. The tests cover a tap toggling between the collapsed and full
 * text. They also cover a view whose line limit is Int.MAX_VALUE, which collapses to a fixed
 * height instead, and a link span that crosses the cut.
 */
package com.app.dream11.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import com.app.dream11.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** A long text shows its first lines with "…View More"; a tap shows it whole with " View Less", another collapses it again. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SeeMoreTextViewTest {

    /**
     * Width is exactly 400 and height is unspecified, so the view may take all the lines it needs
     * before any cut; the bitmap only needs to be tall enough to draw into.
     */
    private fun draw(view: SeeMoreTextView) {
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        view.draw(Canvas(Bitmap.createBitmap(400, 2000, Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun aLongTextCollapsesAndExpandsOnTap() {
        val view = SeeMoreTextView(RuntimeEnvironment.getApplication())
        view.layoutParams = ViewGroup.LayoutParams(400, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Eighty numbered words run to many lines at 400 px, so the text has to collapse.
        val text = (1..80).joinToString(" ") { "word$it" }
        view.text = text
        draw(view)

        val collapsed = view.text.toString()
        assertTrue(collapsed, collapsed.endsWith("…View More"))
        // The kept part must be a prefix of the original, showing the view cuts from the end and
        // appends the label without rewriting words.
        assertTrue(text.startsWith(collapsed.removeSuffix("…View More")))
        assertTrue(view.layout.lineCount <= 2)

        view.performClick()
        draw(view)
        assertEquals("$text View Less", view.text.toString())

        view.performClick()
        draw(view)
        assertEquals(collapsed, view.text.toString())
    }

    @Test
    fun aViewWithoutALineLimitCollapsesALongTextToItsHeight() {
        // With the collapsed-line limit at Int.MAX_VALUE no line count can trigger the cut, so the
        // fixed 100-pixel height has to.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.seeMoreCollapsedLines, Int.MAX_VALUE.toString()).build()
        val view = SeeMoreTextView(RuntimeEnvironment.getApplication(), attrs)
        view.layoutParams = ViewGroup.LayoutParams(400, 100)
        val text = (1..80).joinToString(" ") { "word$it" }
        view.text = text
        // Both dimensions are exact, so the view gets 400 by 100 whatever its text needs.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 400, 100)
        view.draw(Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888)))

        val collapsed = view.text.toString()
        assertTrue(collapsed, collapsed.endsWith("…View More"))
        assertTrue(text.startsWith(collapsed.removeSuffix("…View More")))
    }

    @Test
    fun aLinkCutByTheCollapseStopsBeforeTheMoreLabel() {
        val view = SeeMoreTextView(RuntimeEnvironment.getApplication())
        view.layoutParams = ViewGroup.LayoutParams(400, ViewGroup.LayoutParams.WRAP_CONTENT)
        val text = SpannableString((1..80).joinToString(" ") { "word$it" })
        // a link from word5 to the end runs across the cut
        text.setSpan(URLSpan("https://example.com"), text.indexOf("word5 "), text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.text = text
        draw(view)

        val collapsed = view.text as Spanned
        // The label ends the collapsed text, so it starts at the total length less the label's
        // length.
        val labelStart = collapsed.length - "…View More".length
        assertTrue(collapsed.toString(), collapsed.toString().endsWith("…View More"))
        // Part of the link survives in the kept text, and no part of it reaches into the label.
        assertFalse(collapsed.getSpans(0, labelStart, URLSpan::class.java).isEmpty())
        assertTrue(collapsed.getSpans(labelStart, collapsed.length, URLSpan::class.java).isEmpty())
    }
}
