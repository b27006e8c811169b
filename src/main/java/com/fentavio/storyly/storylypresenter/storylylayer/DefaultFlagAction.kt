/*
 * Callback with no arguments that passes its ActionLayerView, and nothing else, to the handler's
 * handleLayerAction.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import shared.LayerActionHandler

class DefaultFlagAction(
    private val constants: LayerActionHandler,
    private val target: ActionLayerView
) : (() -> Unit) {
    override fun invoke() {
        constants.handleLayerAction(target)
    }
}
