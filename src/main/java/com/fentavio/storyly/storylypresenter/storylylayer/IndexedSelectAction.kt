/*
 * Callback taking an Int and passing it with the SelectionLayerView and flag true; for example,
 * invoke(2) sends 2.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import shared.LayerActionHandler

class IndexedSelectAction(
    private val constants: LayerActionHandler,
    private val target: SelectionLayerView
) : ((Int) -> Unit) {
    override fun invoke(value: Int) {
        constants.handleLayerAction(target, value, true)
    }
}
