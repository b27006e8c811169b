/*
 * Deferred insert that leaves existing rows untouched: on a constraint conflict, CONFLICT_IGNORE
 * makes insertWithOnConflict skip the new row instead of failing.
 */
package com.instabug.library.diagnostics.diagnostics_db

import android.database.sqlite.SQLiteDatabase

import com.instabug.library.internal.storage.cache.dbv2.IBGContentValues

import kotlin.jvm.internal.Lambda

internal class InsertIgnoreOperation(
    private val table: String,
    private val nullColumnHack: String?,
    private val values: IBGContentValues
) : Lambda<Long>(1), (SQLiteDatabase) -> Long {

    override fun invoke(database: SQLiteDatabase): Long {
        // Values become ContentValues only at call time; the result is the new row id, or -1 when
        // the row was ignored or an error occurred.
        return database.insertWithOnConflict(
            table, nullColumnHack,
            values.toContentValues(), SQLiteDatabase.CONFLICT_IGNORE
        )
    }
}
