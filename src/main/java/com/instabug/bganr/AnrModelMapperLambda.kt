/*
 * Turns a session directory and optional time pair into an AnrReport by delegating to the
 * migrator's createAnrIncident with the held context.
 */
package com.instabug.bganr

import android.content.Context

import com.instabug.anr.model.AnrReport

import java.io.File

import kotlin.Pair

internal class AnrModelMapperLambda(
    private val owner: BgAnrSessionMigrator,
    private val context: Context
) : (Pair<File, Long?>) -> AnrReport {

    /**
     * The pair's time value is ignored.
     */
    override fun invoke(directoryAndTime: Pair<File, Long?>): AnrReport =
        owner.createAnrIncident(context, directoryAndTime.first)
}
