/*
 * Callback that ignores its argument and cancels the wrapped builder each time it is invoked.
 */
package com.fentavio.storyly.util.font

import common.ImageViewStyle.Builder

class CancelAction(
    private val builder: Builder,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        builder.cancel()
    }
}
