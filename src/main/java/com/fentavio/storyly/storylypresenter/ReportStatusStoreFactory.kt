/*
 * Builds a new ReportStatusStore for the given context under a fixed store name on each call.
 */
package com.fentavio.storyly.storylypresenter

import android.content.Context
import o.ReportStatusStore

internal class ReportStatusStoreFactory(private val context: Context) : () -> ReportStatusStore {
    override fun invoke() = ReportStatusStore(context, "stryly-moments-report-status")
}
