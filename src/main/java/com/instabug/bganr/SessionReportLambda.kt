/*
 * Validates one session by handing its directory-and-start-time pair to the migrator, together
 * with the value in a shared mutable start-time reference.
 */
package com.instabug.bganr

import android.content.Context

import java.io.File

import kotlin.Pair
import kotlin.jvm.internal.Ref

internal class SessionReportLambda(
    private val owner: BgAnrSessionMigrator,
    private val context: Context,
    private val startTimeRef: Ref.LongRef
) : (Pair<File, Long?>) -> Unit {
    override fun invoke(dirAndStartTime: Pair<File, Long?>) {
        // The reference is read at call time, so whatever another holder of it stored before this
        // call is passed.
        owner.validateSession(context, dirAndStartTime, startTimeRef.element)
    }
}
