package o

/**
 * A stack trace cleaner.
 */
interface StackTraceCleaner {
    /**
     * Trims given stack trace.
     */
    fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement>
}
