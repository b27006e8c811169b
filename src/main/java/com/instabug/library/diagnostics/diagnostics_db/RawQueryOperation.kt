/*
 * Runs a raw SQL query against the database it is invoked with and returns the cursor wrapped in
 * an IBGCursor.
 */
package com.instabug.library.diagnostics.diagnostics_db

import android.database.sqlite.SQLiteDatabase

import com.instabug.library.internal.storage.cache.dbv2.IBGCursor
import com.instabug.library.internal.storage.cache.dbv2.IBGWhereArg

import kotlin.jvm.internal.Lambda

internal class RawQueryOperation(
    private val sql: String,
    private val selectionArgs: List<IBGWhereArg>?,
) : Lambda<IBGCursor>(1), (SQLiteDatabase) -> IBGCursor {

    override fun invoke(database: SQLiteDatabase): IBGCursor {
        // Each IBGWhereArg becomes a string bound to the ? placeholders in sql, in list order.
        return database.rawQuery(sql, IBGWhereArg.argsListToStringArray(selectionArgs)).let(::IBGCursor)
    }
}
