package com.instabug.bganr

import java.io.File

/**
 * Maps a directory to a [Pair] of directory and start time through [BgAnrMigrator].
 */
internal class DirStartTimeMapper(private val migrator: BgAnrMigrator) {
    /**
     * A null start time in the pair means none was found.
     */
    fun toDirAndStartTime(dir: File): Pair<File, Long?> = migrator.toDirAndStartTime(dir)
}
