/*
 * Deferred task that feeds a captured cart item list into the sheet's items component when it
 * runs.
 */
package com.fentavio.storyly.storylypresenter.cart.sheet

import common.StorylyCartItem
import kotlin.jvm.internal.Lambda

class SetupItemsAction(val sheet: CartSheet, val items: List<StorylyCartItem>) : Lambda<Unit>(0), kotlin.jvm.functions.Function0<Unit> {
    public override fun invoke() {
        sheet.items.setup(items)
    }
}
