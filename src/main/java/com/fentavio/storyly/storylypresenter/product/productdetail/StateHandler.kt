/*
 * Casts each emitted value to ProductState, applies it to the view and reports the current
 * product. Null or another type makes the cast throw.
 */
package com.fentavio.storyly.storylypresenter.product.productdetail

import common.ProductState

internal class StateHandler(private val owner: ProductDetailView) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        val state = obj as ProductState
        owner.applyState(state)
        owner.onProductSelected(owner.product)
    }
}
