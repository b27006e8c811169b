package com.fentavio.storyly.storylypresenter.storylylayer.storylyProductList

import android.app.Activity
import android.graphics.Paint
import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView
import o.PriceFormatter
import o.ProductConfig
import o.ProductGroupDesign
import o.StorylyConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import shared.ProductItem

/** The stories' product card shows the product's title, its sales price and the old price struck through. */
@RunWith(RobolectricTestRunner::class)
class ProductItemViewTest {

    @Test
    fun theCardShowsTheTitleAndTheSalesPriceOverTheOldPrice() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val formatter = object : PriceFormatter {
            override fun format(value: Float, code: String?) = String.format("%.2f %s", value, code)
        }
        val config = StorylyConfig(
            ProductConfig(formatter, true, false),
            StorylyConfig.FontConfig(Typeface.DEFAULT)
        )
        val card = ProductItemView(activity, null, 0, config)

        // No picture: a Glide request into a view marks Glide's view tag as used for the whole run,
        // and the app's onCreate, which sets that tag, then throws in every later test.
        card.bind(
            200,
            ProductItem("Trail shoe", 80f, 60f, "EUR", null),
            ProductGroupDesign(buttonText = "Buy", priceVisible = true, oldPriceVisible = true)
        )

        val texts = (0 until card.childCount).map { card.getChildAt(it) }
        assertTrue(texts.any { it is TextView && it.text == "Trail shoe" })
        val prices = texts.filterIsInstance<LinearLayout>().single()
        assertEquals("60.00 EUR", (prices.getChildAt(0) as TextView).text)
        val oldPrice = prices.getChildAt(1) as TextView
        assertEquals("80.00 EUR", oldPrice.text)
        assertTrue(oldPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        card.clear()
    }
}
