/*
 * Predicate that matches a ProductState whose key equals the captured state's key. The argument
 * must be a non-null ProductState.
 */
package com.fentavio.storyly.storylypresenter.product.productdetail

import common.ProductState

internal class StateMapper(private val source: ProductState) : (Any?) -> Boolean {
    override fun invoke(obj: Any?): Boolean {
        val other = obj as ProductState
        return other.key == source.key
    }
}
