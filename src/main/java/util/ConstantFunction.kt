package util

/** Returns a function that ignores its argument and always returns [t]. */
fun <T> constant(t: T): (Any?) -> T = { t }
