package com.instabug.bganr

/**
 * Appends a line to the builder.
 */
internal class LineAppender(private val builder: StringBuilder) {
    /**
     * A line separator follows each appended line.
     */
    fun appendLine(line: String) {
        builder.appendLine(line)
    }
}
