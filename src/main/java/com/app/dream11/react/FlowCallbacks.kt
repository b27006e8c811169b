/*
 * Adapts two lambdas to FlowLifecycleListener: onStart hands the captured map to started, while
 * onStop and onDismiss both call stopped.
 */
package com.app.dream11.react

import java.io.Serializable
import shared.FlowLifecycleListener

class FlowCallbacks(
    private val started: (HashMap<String, Serializable>) -> Unit,
    private val map: HashMap<String, Serializable>,
    private val stopped: () -> Unit,
) : FlowLifecycleListener {

    override fun onStart() {
        started.invoke(map)
    }

    override fun onStop() {
        stopped.invoke()
    }

    override fun onDismiss() {
        stopped.invoke()
    }
}
