/*
 * Success callback for the buy-now request. On the UI thread it re-enables variant selection,
 * resets the view state to Default and moves the detail state to WithSuccess.
 */
package com.fentavio.storyly.storylypresenter.product.productdetail

import android.view.View

internal class SuccessApplier(
    private val view: View,
    private val owner: ProductDetailView
) : (Any?) -> Unit {

    override fun invoke(boxed: Any?) {
        // The boxed value is ignored; only the arrival of the callback matters.
        view.post { applySuccess(owner) }
    }

    companion object {
        private fun applySuccess(owner: ProductDetailView) {
            with(owner) {
                variantView.setSelectionState(true)
                stateMachine.setState(ViewState.Default)

                updateState(DetailState.WithSuccess)
            }
        }
    }
}
