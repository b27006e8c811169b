package com.instabug.bganr

import java.io.File

/**
 * Lets [BgAnrMigrator] mark a directory as migrated when it has no start time.
 */
internal class MigrationMarker(private val migrator: BgAnrMigrator) {
    /**
     * Whether the directory gets marked is up to the migrator.
     */
    fun markAsMigratedIfNoStartTime(dirAndStartTime: Pair<File, Long?>) {
        migrator.markAsMigratedIfNoStartTime(dirAndStartTime)
    }
}
