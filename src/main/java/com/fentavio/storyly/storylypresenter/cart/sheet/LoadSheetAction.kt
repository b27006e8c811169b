/*
 * Starts a cart sheet load: it sets the inner sheet to Loading, then hands the item, flags and a
 * success and a failure callback to the sheet's loader.
 */
package com.fentavio.storyly.storylypresenter.cart.sheet

import com.fentavio.storyly.storylypresenter.cart.list.CartListView
import common.StorylyCartItem
import kotlin.jvm.internal.Lambda

class LoadSheetAction(val sheet: CartSheet, val view: CartListView) : Lambda<Unit>(3), kotlin.jvm.functions.Function3<StorylyCartItem?, Int, () -> Unit, Unit> {
    public override fun invoke(item: StorylyCartItem?, flags: Int, onComplete: () -> Unit) {
        sheet.sheet.setState(SheetState.Loading)
        // Both callbacks capture the same view, sheet and onComplete, so either reply resets the
        // state and runs onComplete on the view's thread.
        val callbackHandler = SheetCallbackHandler(view, sheet, onComplete)
        val resultCallback = SheetResultCallback(view, sheet, onComplete)
        // With a null loader nothing is called and the sheet stays in Loading.
        sheet.loader?.invoke(item, flags, callbackHandler, resultCallback)
    }
}
