/*
 * Callback that switches the given cart sheet into CartSheetMode.WithGoToCheckout each time it
 * runs.
 */
package com.fentavio.storyly.storylypresenter.cart.sheet

import kotlin.jvm.internal.Lambda

class GoToCheckoutAction(val sheet: CartSheet) : Lambda<Unit>(0), kotlin.jvm.functions.Function0<Unit> {
    public override fun invoke() {
        sheet.setMode(CartSheetMode.WithGoToCheckout)
    }
}
