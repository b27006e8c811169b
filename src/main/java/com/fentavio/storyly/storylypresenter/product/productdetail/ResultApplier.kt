/*
 * Result callback for the buy-now request. On the UI thread it re-enables variant selection,
 * scrolls to the top, resets the state to Default, shows the result text as the title and reveals
 * the loader.
 */
package com.fentavio.storyly.storylypresenter.product.productdetail

import android.view.View
import androidx.core.view.isVisible
import common.SelectionResult

internal class ResultApplier(
    private val view: View,
    private val owner: ProductDetailView
) : (SelectionResult) -> Unit {

    override fun invoke(result: SelectionResult) {
        // view.post runs the update on the UI thread, whichever thread delivers the result.
        view.post { applyResultNow(owner, result) }
    }

    companion object {
        private fun applyResultNow(owner: ProductDetailView, result: SelectionResult) {
            with(owner) {
                variantView.setSelectionState(true)
                scrollView.fullScroll(View.FOCUS_UP)
                stateMachine.setState(ViewState.Default)

                titleView.text = result.text

                // The loader is animated in only when it is hidden, so a repeated result does not
                // rerun the animation.
                if (!loaderView.isVisible) {
                    owner.animateLoader { loaderView.isVisible = true }
                }
            }
        }
    }
}
