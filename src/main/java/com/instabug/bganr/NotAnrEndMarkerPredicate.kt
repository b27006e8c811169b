package com.instabug.bganr

/**
 * Predicate that returns true for lines that are not a trace end marker.
 */
internal object NotAnrEndMarkerPredicate {
    /**
     * Whole-line match, e.g. "----- end 4821 -----"; surrounding text stops a match.
     */
    private val anrEndMarkerRegex = Regex("----- end \\d* -----")

    fun isNotAnrEndMarker(line: String): Boolean {
        return !anrEndMarkerRegex.matches(line)
    }
}
