/*
 * Success path of a cart load: invoke posts the received cart to the list view's message queue,
 * and applyCallback then resets the sheet state, runs onComplete, stores the cart and sets up its
 * items.
 */
package com.fentavio.storyly.storylypresenter.cart.sheet

import com.fentavio.storyly.storylypresenter.cart.list.CartListView
import common.StorylyCart
import kotlin.jvm.internal.Lambda

class SheetCallbackHandler(val view: CartListView, val sheet: CartSheet, val onComplete: () -> Unit) : Lambda<Unit>(1), kotlin.jvm.functions.Function1<StorylyCart?, Unit> {
    public override fun invoke(callback: StorylyCart?) {
        view.post { applyCallback(callback, sheet, onComplete) }
    }

    companion object {
        @JvmStatic
        fun applyCallback(callback: StorylyCart?, sheet: CartSheet, onComplete: () -> Unit) {
            // Only an existing but empty item list switches the sheet back to the default mode
            if (callback?.items?.isEmpty() == true) {
                sheet.setMode(CartSheetMode.Default)
            }
            // The state reset and onComplete also run for a null cart, so the Loading state set by
            // LoadSheetAction ends on every reply through this path.
            sheet.sheet.setState(SheetState.Default)
            onComplete.invoke()
            sheet.sheet.setCallback(callback)
            // A null cart or null item list leaves the items untouched, while an empty list still
            // reaches setup after the mode switch.
            if (callback != null) {
                val items = callback.items
                if (items != null) {
                    sheet.runOnUi(SetupItemsAction(sheet, items))
                }
            }
        }
    }
}
