package app

/**
 * Empty class; the predicate below is top-level and independent of it.
 */
class ThrowablePredicates

/** Suspend predicate that accepts every [Throwable]. */
val acceptAnyThrowable: suspend (Throwable) -> Boolean = { true }
