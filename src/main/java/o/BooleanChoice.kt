package o

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

/**
 * Input must be Boolean: true wraps value in Some, false gives None.
 */
class BooleanChoice(private val value: Any?) : (Any?) -> Any? {
    fun invoke(p0: Boolean): Option<Any?> =
        if (p0) Some(value) else None

    override fun invoke(p0: Any?): Any? = invoke(p0 as Boolean)
}
