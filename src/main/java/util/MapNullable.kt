package util

/** Lifts a predicate to nullable input; `null` never matches. */
fun <T : Any> ((T) -> Boolean).mapNullable(): (T?) -> Boolean = { it != null && this(it) }
