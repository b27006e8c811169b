/*
 * Handles the buy-now click. It disables variant selection and passes the current product and
 * layer to onBuyNowClick with success and result callbacks. It then animates the loader away if it
 * is visible.
 */
package com.fentavio.storyly.storylypresenter.product.productdetail

import android.view.View
import androidx.core.view.isVisible

internal class LoadProductAction(
    private val owner: ProductDetailView,
    private val view: View
) : () -> Unit {
    override fun invoke() {
        // SuccessApplier and ResultApplier turn selection back on when their callbacks run.
        owner.variantView.setSelectionState(false)

        val onSuccess = SuccessApplier(view, owner)
        val onResult = ResultApplier(view, owner)

        owner.product?.let { record ->
            owner.onBuyNowClick(
                record,
                owner.stateMachine.getLayer(),
                onSuccess,
                onResult
            )
        }

        if (owner.loaderView.isVisible) owner.animateLoader(HideLoaderAction(owner))
    }
}
