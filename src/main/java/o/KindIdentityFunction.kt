package o

import arrow.Kind
import arrow.core.identity

/**
 * Delegates to identity, so every argument comes back unchanged.
 */
object KindIdentityFunction : (Kind<Any?, Any?>) -> Kind<Any?, Any?> by ::identity
