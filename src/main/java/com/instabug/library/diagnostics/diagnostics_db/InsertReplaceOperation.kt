/*
 * Deferred upsert: with CONFLICT_REPLACE, a row that breaks a uniqueness constraint replaces the
 * existing row instead of the insert failing.
 */
package com.instabug.library.diagnostics.diagnostics_db

import android.database.sqlite.SQLiteDatabase

import com.instabug.library.internal.storage.cache.dbv2.IBGContentValues

import kotlin.jvm.internal.Lambda

internal class InsertReplaceOperation(
    private val table: String,
    private val nullColumnHack: String?,
    private val values: IBGContentValues
) : Lambda<Long>(1), (SQLiteDatabase) -> Long {

    override fun invoke(database: SQLiteDatabase): Long {
        // Returns the row id from insertWithOnConflict, or -1 on error; nullColumnHack is passed
        // through for the case where the values are empty.
        return database.insertWithOnConflict(
            table, nullColumnHack,
            values.toContentValues(), SQLiteDatabase.CONFLICT_REPLACE
        )
    }
}
