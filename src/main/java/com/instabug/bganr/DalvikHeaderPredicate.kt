package com.instabug.bganr

/**
 * Predicate that returns true for DALVIK THREADS header lines.
 */
internal object DalvikHeaderPredicate {
    /**
     * Same pattern as NotDalvikHeaderPredicate; change both together.
     */
    private val dalvikHeaderRegex = Regex("DALVIK THREADS \\(\\d*\\):")

    fun matchesDalvikHeader(line: String): Boolean {
        return dalvikHeaderRegex.matches(line)
    }
}
