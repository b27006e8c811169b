package com.instabug.bganr

/**
 * Creates a [ThreadBlock] from a line.
 */
internal object RecordFactory {
    /**
     * Each call returns a new ThreadBlock for the given header line.
     */
    fun createRecord(header: String): ThreadBlock = ThreadBlock(header)
}
