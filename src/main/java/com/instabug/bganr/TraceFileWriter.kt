package com.instabug.bganr

import java.io.File
import java.io.InputStream

/**
 * Copies the trace input into [file].
 */
internal class TraceFileWriter(private val file: File) {

    /**
     * Overwrites any earlier content; closes only the output, leaving traceInput open.
     */
    fun writeTo(traceInput: InputStream) {
        file.outputStream().use { output ->
            traceInput.copyTo(output)
        }
    }
}
