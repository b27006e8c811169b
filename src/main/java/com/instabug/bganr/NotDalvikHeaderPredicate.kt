package com.instabug.bganr

/**
 * Predicate that returns true for non-DALVIK THREADS header lines.
 */
internal object NotDalvikHeaderPredicate {
    /**
     * Whole-line match, e.g. "DALVIK THREADS (12):"; the thread count may be empty.
     */
    private val dalvikHeaderRegex = Regex("DALVIK THREADS \\(\\d*\\):")

    fun isNotDalvikHeader(line: String): Boolean {
        return !dalvikHeaderRegex.matches(line)
    }
}
