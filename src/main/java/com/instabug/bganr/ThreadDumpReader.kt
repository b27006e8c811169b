package com.instabug.bganr

import java.io.InputStream

/**
 * Shared across calls; lines after the last blank line stay here and are never yielded by that
 * call.
 */
internal class ThreadDumpReader {
    private val threadBlockBuilder = StringBuilder()

    /**
     * Splits the trace into thread blocks, each one ending at a blank line.
     */
    fun readThreadDump(traceStream: InputStream): Sequence<String> =
        sequence {
            // The stream can be read only once, so constrainOnce makes a second iteration throw
            // instead of yielding nothing.
            traceStream.bufferedReader().lineSequence().forEach { line ->
                threadBlockBuilder.appendLine(line)
                emitThreadBlock(line)
            }
        }.constrainOnce()

    /**
     * Each yielded block keeps its closing blank line.
     */
    private suspend fun SequenceScope<String>.emitThreadBlock(line: String) {
        if (line.isBlank()) {
            yield(threadBlockBuilder.toString())
            threadBlockBuilder.clear()
        }
    }
}
