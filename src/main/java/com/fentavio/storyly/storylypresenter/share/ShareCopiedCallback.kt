/*
 * Turns an optional callback into a function that skips null.
 */
package com.fentavio.storyly.storylypresenter.share

class ShareCopiedCallback(
    private val callback: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
