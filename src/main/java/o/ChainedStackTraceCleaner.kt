package o

/**
 * Cleaners run in order only while the trace exceeds limit; the final StackTraceLimiter caps the
 * result at limit frames.
 */
open class ChainedStackTraceCleaner(
        /**
         * The max number of stack frames.
         */
        private val limit: Int,
        vararg texts: StackTraceCleaner
) : StackTraceCleaner {

    // Chain of frames cleaners, argument of our main constructor.
    private val chain = texts
    // Simple limiter, used if chin of cleaners fail limit stack.
    private val tail = StackTraceLimiter(limit)

    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Quick return if no frames are removed.
        if (elements.size <= limit) return elements
        // Set the initial array based on frames cleaners.
        var elements = elements
        // A later cleaner never sees a trace that an earlier one already shortened to fit.
        for (cleaner in chain) {
            // Quick return if limit is ok.
            if (elements.size <= limit) break
            // Else, clean next chunk of stack trace frames.
            elements = cleaner.trim(elements)
        }
        // Quick return if limit is ok.
        if (elements.size <= limit) return elements
        // If frame cleaners chain failed, apply the limiter.
        return tail.trim(elements)
    }
}
