/*
 * Treats a line as blank when it is empty or contains only whitespace, using String.isBlank.
 */
package com.instabug.bganr

internal object BlankLinePredicate {
    fun isBlankLine(line: String): Boolean = line.isBlank()
}
