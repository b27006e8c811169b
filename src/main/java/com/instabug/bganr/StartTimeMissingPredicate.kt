package com.instabug.bganr

import java.io.File

/**
 * Predicate that returns true when a directory start time is missing.
 */
internal object StartTimeMissingPredicate {
    fun hasNoStartTime(dirAndStartTime: Pair<File, Long?>): Boolean {
        // Only null counts as missing; a zero start time counts as present.
        return dirAndStartTime.second == null
    }
}
