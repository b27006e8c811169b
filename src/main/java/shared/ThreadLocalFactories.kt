package shared

/**
 * Stores [value] in a new ThreadLocal and returns a function that reads it back
 */
fun <T> threadLocalOf(value: T): () -> T where T : Any? {
    val threadLocal = ThreadLocal<T>()
    threadLocal.set(value)
    // Other threads never saw the set call, so on them this returns null.
    return { threadLocal.get() }
}

/**
 * Kotlin/JVM: LinkedHashSet<T>()
 */
fun <T> newLinkedSet(): Set<T> = LinkedHashSet()

/**
 * Kotlin/JVM: LinkedHashMap<T, R>()
 */
fun <T, R> newLinkedMap(): MutableMap<T, R> = LinkedHashMap()
