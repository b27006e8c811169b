package o

import o.dispatchOnFragmentStarted
import o.`IPostMessageService$Default`

/**
 * Stateless; wraps any value, null included, in a new `IPostMessageService$Default`.
 */
object DefaultConstructorRef : dispatchOnFragmentStarted<Any?, `IPostMessageService$Default`<Any?>> {
    override fun invoke(value: Any?): `IPostMessageService$Default`<Any?> = `IPostMessageService$Default`(value)
}
