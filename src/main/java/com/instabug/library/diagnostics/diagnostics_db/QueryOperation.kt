/*
 * Captures every argument of a SQLiteDatabase.query call and, when invoked with a database, runs
 * the query and wraps the resulting cursor in an IBGCursor. A null columns, selection, groupBy,
 * having, orderBy or limit leaves that clause out.
 */
package com.instabug.library.diagnostics.diagnostics_db

import android.database.sqlite.SQLiteDatabase

import com.instabug.library.internal.storage.cache.dbv2.IBGCursor
import com.instabug.library.internal.storage.cache.dbv2.IBGWhereArg

import kotlin.jvm.internal.Lambda

internal class QueryOperation(
    private val table: String,
    private val columns: Array<String>?,
    private val selection: String?,
    private val selectionArgs: List<IBGWhereArg>?,
    private val groupBy: String?,
    private val having: String?,
    private val orderBy: String?,
    private val limit: String?
) : Lambda<IBGCursor>(1), (SQLiteDatabase) -> IBGCursor {

    /**
     * limit is a string as query expects, such as "10" or "5,10"; the selection args are converted
     * to strings and fill the ? placeholders in order.
     */
    override fun invoke(database: SQLiteDatabase): IBGCursor {
        return database.query(
            table,
            columns,
            selection,
            IBGWhereArg.argsListToStringArray(selectionArgs),
            groupBy,
            having,
            orderBy,
            limit
        ).let(::IBGCursor)
    }
}
