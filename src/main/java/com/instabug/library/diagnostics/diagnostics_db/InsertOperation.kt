/*
 * Deferred plain insert of one row into the captured table, run against whichever database the
 * function is invoked with.
 */
package com.instabug.library.diagnostics.diagnostics_db

import android.database.sqlite.SQLiteDatabase

import com.instabug.library.internal.storage.cache.dbv2.IBGContentValues

import kotlin.jvm.internal.Lambda

internal class InsertOperation(
    private val table: String,
    private val nullColumnHack: String?,
    private val values: IBGContentValues
) : Lambda<Long>(1), (SQLiteDatabase) -> Long {

    override fun invoke(database: SQLiteDatabase): Long {
        // SQLiteDatabase.insert returns the new row id, or -1 on error, and that value is passed
        // back unchanged.
        return database.insert(table, nullColumnHack, values.toContentValues())
    }
}
