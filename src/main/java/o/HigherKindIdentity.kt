package o

/**
 * Type-erased identity, returning its argument unchanged, so one instance serves every kind.
 */
internal val IdentityFunction: (HigherKind<*, *>) -> HigherKind<*, *> = ::identity
