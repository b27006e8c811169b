package payments

import java.util.concurrent.Executor

/**
 * Gives PaymentGateway the executor its next call runs on; asked again on every call.
 */
fun interface DispatcherHolder {
    fun dispatcher(): Executor
}
