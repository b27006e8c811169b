/*
 * Extends TypeClass with an identity function over KindValue values.
 */
package app

import arrow.core.identity

interface ExtendedTypeClass<F> : TypeClass<F> {

    object Action {
        val IdentityFunction: (KindValue) -> KindValue = ::identity
    }
}
