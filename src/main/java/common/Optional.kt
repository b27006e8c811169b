package common

/** A value that may be absent, for streams that cannot carry null. */
class Optional<T>(private val value: T?) {
    val isEmpty: Boolean get() = value == null

    /** The value; throws when it is absent. */
    fun get(): T = value ?: throw NoSuchElementException("No value present")
}
