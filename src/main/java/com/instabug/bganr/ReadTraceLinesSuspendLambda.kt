package com.instabug.bganr

import java.io.InputStream

/**
 * Reads the lines between the DALVIK THREADS header and the end marker, appends each
 * to the reader's text and hands it to the reader.
 */
internal class ReadTraceLinesSuspendLambda(
    private val stream: InputStream,
    private val processor: ThreadDumpReader
) {
    suspend fun SequenceScope<String>.run() {
        // dropWhile keeps the header line, so filterNot drops it; takeWhile leaves out the end
        // marker.
        stream.bufferedReader(Charsets.UTF_8).useLines { lines ->
            lines
                .dropWhile(NotDalvikHeaderPredicate::isNotDalvikHeader)
                .takeWhile(NotAnrEndMarkerPredicate::isNotAnrEndMarker)
                .filterNot(DalvikHeaderPredicate::matchesDalvikHeader)
                .onEach(LineAppender(processor.stringBuilder)::appendLine)
                .forEach { line ->
                    with(processor) { emitThreadBlock(line) }
                }
        }
    }
}
