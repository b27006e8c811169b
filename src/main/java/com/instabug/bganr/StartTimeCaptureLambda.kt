/*
 * Stores a pair's time into a shared reference for later readers.
 */
package com.instabug.bganr

import java.io.File

import kotlin.Pair
import kotlin.jvm.internal.Ref

internal class StartTimeCaptureLambda(private val startTimeRef: Ref.LongRef) : (Pair<File, Long?>) -> Unit {

    override fun invoke(pair: Pair<File, Long?>) {
        // A null time throws IllegalArgumentException, leaving the reference unchanged.
        startTimeRef.element = requireNotNull(pair.second)
    }
}
