package o

import arrow.Kind

/**
 * Type-erased identity, returning its argument unchanged, so one instance serves every kind.
 */
internal val IdentityFunction: (Kind<*, *>) -> Kind<*, *> = ::identity
