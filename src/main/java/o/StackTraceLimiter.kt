package o

/**
 * Simple [StackTraceCleaner] that keeps at most [size] frames: the larger half from the top
 * of the stack trace and the rest from its bottom.
 */
open class StackTraceLimiter(
        private val size: Int
) :
        StackTraceCleaner {
    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= size) return elements
        // Example: size 5 keeps frames 0 to 2 and the last 2. Back rounds down, so front takes the
        // odd frame.
        val back = (size / 2)
        val front = size - back
        val result = arrayOfNulls<StackTraceElement>(size)
        System.arraycopy(elements, 0, result, 0, front)
        System.arraycopy(elements, elements.size - back, result, front, back)
        @Suppress("UNCHECKED_CAST")
        return result as Array<StackTraceElement>
    }
}
