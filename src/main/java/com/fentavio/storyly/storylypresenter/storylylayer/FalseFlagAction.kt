/*
 * Callback that passes its SelectionLayerView to handleLayerAction with flag false, the
 * counterpart of IndexedSelectAction, which passes true.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import shared.LayerActionHandler

class FalseFlagAction(
    private val constants: LayerActionHandler,
    private val target: SelectionLayerView
) : (() -> Unit) {
    override fun invoke() {
        // index keeps its default value
        constants.handleLayerAction(target, flag = false)
    }
}
