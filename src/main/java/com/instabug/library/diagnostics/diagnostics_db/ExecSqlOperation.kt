/*
 * Holds one SQL statement and runs it through execSQL on whichever database the function is
 * invoked with, returning nothing.
 */
package com.instabug.library.diagnostics.diagnostics_db

import android.database.sqlite.SQLiteDatabase

import kotlin.jvm.internal.Lambda

internal class ExecSqlOperation(private val sql: String) : Lambda<Unit>(1), (SQLiteDatabase) -> Unit {

    override fun invoke(database: SQLiteDatabase) {
        database.execSQL(sql)
    }
}
