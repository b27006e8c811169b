/*
 * Callback with no arguments that passes its GroupActionLayerView, and nothing else, to the
 * handler's handleLayerAction.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import shared.LayerActionHandler

class DefaultFlagGroupAction(
    private val constants: LayerActionHandler,
    private val target: GroupActionLayerView
) : (() -> Unit) {
    override fun invoke() {
        constants.handleLayerAction(target)
    }
}
