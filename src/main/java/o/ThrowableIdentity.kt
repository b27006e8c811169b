/*
 * Function object that returns the given throwable unchanged through identity.
 */
package o

import arrow.core.identity

object ThrowableIdentity : (Throwable) -> Throwable {
    override fun invoke(it: Throwable): Throwable =
        identity(it)
}
