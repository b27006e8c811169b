/*
 * Failure path of a cart load: invoke posts the result to the list view's queue, and applyResult
 * resets the sheet state, runs onComplete, calls fullScroll on the horizontal layout and shows the
 * result message.
 */
package com.fentavio.storyly.storylypresenter.cart.sheet

import android.view.View
import com.fentavio.storyly.storylypresenter.cart.list.CartListView
import common.SheetResult
import kotlin.jvm.internal.Lambda

class SheetResultCallback(val view: CartListView, val sheet: CartSheet, val onComplete: () -> Unit) : Lambda<Unit>(1), kotlin.jvm.functions.Function1<SheetResult, Unit> {
    public override fun invoke(result: SheetResult) {
        view.post { applyResult(sheet, onComplete, result) }
    }

    companion object {
        @JvmStatic
        fun applyResult(sheet: CartSheet, onComplete: () -> Unit, result: SheetResult) {
            // Reset order matches the success path, with the state first and then onComplete.
            sheet.sheet.setState(SheetState.Default)
            onComplete.invoke()
            // 33 is View.FOCUS_UP
            sheet.horizontalLayout.fullScroll(33)
            sheet.errorText.setText(result.message)
            // The icon is only switched to VISIBLE through runOnUi when it is INVISIBLE or GONE,
            // which avoids a needless post.
            if (sheet.errorIcon.getVisibility() != View.VISIBLE) {
                sheet.runOnUi {
                    sheet.errorIcon.setVisibility(View.VISIBLE)
                }
            }
        }
    }
}
