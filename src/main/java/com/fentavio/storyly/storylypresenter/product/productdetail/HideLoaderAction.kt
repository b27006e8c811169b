/*
 * Completion action that hides the detail view's loader; LoadProductAction passes it to
 * animateLoader.
 */
package com.fentavio.storyly.storylypresenter.product.productdetail

import androidx.core.view.isVisible

internal class HideLoaderAction(private val productDetailView: ProductDetailView) : () -> Unit {
    override fun invoke() {
        productDetailView.loaderView.isVisible = false
    }
}
