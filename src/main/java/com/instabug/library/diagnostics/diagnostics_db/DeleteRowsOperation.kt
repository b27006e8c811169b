/*
 * Deferred delete: the table, where clause and IBGWhereArg list are captured now and applied to
 * whichever SQLiteDatabase the function is later invoked with.
 */
package com.instabug.library.diagnostics.diagnostics_db

import android.database.sqlite.SQLiteDatabase

import com.instabug.library.internal.storage.cache.dbv2.IBGWhereArg

import kotlin.jvm.internal.Lambda

internal class DeleteRowsOperation(
    private val table: String,
    private val whereClause: String?,
    private val whereArgs: List<IBGWhereArg>?
) : Lambda<Int>(1), (SQLiteDatabase) -> Int {

    override fun invoke(database: SQLiteDatabase): Int {
        // Returns the count of rows that delete removed; the where args are first turned into a
        // String array by IBGWhereArg.argsListToStringArray.
        return database.delete(table, whereClause, IBGWhereArg.argsListToStringArray(whereArgs))
    }
}
