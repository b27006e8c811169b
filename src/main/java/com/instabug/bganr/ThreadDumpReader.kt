package com.instabug.bganr

import java.io.InputStream

/**
 * Shared across calls; lines after the last blank line stay here and are never yielded by that
 * call.
 */
internal class ThreadDumpReader {
    internal val stringBuilder = StringBuilder()

    /**
     * Splits the trace's DALVIK THREADS section into thread blocks, each one ending at a blank line.
     */
    fun readThreadDump(traceStream: InputStream): Sequence<String> =
        sequence {
            // The stream can be read only once, so constrainOnce makes a second iteration throw
            // instead of yielding nothing.
            with(ReadTraceLinesSuspendLambda(traceStream, this@ThreadDumpReader)) { run() }
        }.constrainOnce()

    /**
     * Each yielded block keeps its closing blank line.
     */
    internal suspend fun SequenceScope<String>.emitThreadBlock(line: String) {
        if (line.isBlank()) {
            yield(stringBuilder.toString())
            stringBuilder.clear()
        }
    }
}
