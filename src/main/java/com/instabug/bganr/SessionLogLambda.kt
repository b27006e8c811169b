/*
 * Logs, at verbose level, which session directory is being processed, using the same
 * directory-and-time pair the other session lambdas take.
 */
package com.instabug.bganr

import com.instabug.commons.logging.logVerbose

import java.io.File

import kotlin.Pair

internal object SessionLogLambda : (Pair<File, Long?>) -> Unit {

    /**
     * Logs the session directory name without parsing.
     */
    override fun invoke(directoryAndTime: Pair<File, Long?>) = logSession(directoryAndTime)

    /**
     * Only the directory's name is logged; the time part is unused.
     */
    private fun logSession(directoryAndTime: Pair<File, Long?>) {
        "BG ANRs-> Processing session ${directoryAndTime.first.name}".logVerbose()
    }
}
