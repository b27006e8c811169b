package payments

import java.util.concurrent.Executor

/**
 * Hands a payment call to the executor the gateway's holder gives.
 */
object Dispatcher {
    fun dispatch(dispatcher: Executor, task: () -> Unit) {
        dispatcher.execute(task)
    }
}
