/*
 * Deferred update of the captured table: when invoked with a database, it writes the values into
 * every row that matches the where clause.
 */
package com.instabug.library.diagnostics.diagnostics_db

import android.database.sqlite.SQLiteDatabase

import com.instabug.library.internal.storage.cache.dbv2.IBGContentValues
import com.instabug.library.internal.storage.cache.dbv2.IBGWhereArg

import kotlin.jvm.internal.Lambda

internal class UpdateOperation(
    private val table: String,
    private val values: IBGContentValues,
    private val whereClause: String?,
    private val whereArgs: List<IBGWhereArg>?
) : Lambda<Int>(1), (SQLiteDatabase) -> Int {

    override fun invoke(database: SQLiteDatabase): Int {
        // Returns how many rows changed; a null whereClause updates every row in the table, and
        // values become ContentValues only at this point.
        return database.update(
            table, values.toContentValues(), whereClause,
            IBGWhereArg.argsListToStringArray(whereArgs)
        )
    }
}
