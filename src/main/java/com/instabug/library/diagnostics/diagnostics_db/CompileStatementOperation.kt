/*
 * Pairs a SQL string with a mapper as a function of a database: invoking it compiles the statement
 * and hands it to the mapper.
 */
package com.instabug.library.diagnostics.diagnostics_db

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteStatement

import kotlin.jvm.internal.Lambda

internal class CompileStatementOperation(
    private val sql: String,
    private val mapper: (SQLiteStatement) -> Any?,
) : Lambda<Any?>(1), (SQLiteDatabase) -> Any? {

    override fun invoke(database: SQLiteDatabase): Any? {
        // If compileStatement yields null the mapper is skipped and null is returned; otherwise
        // the mapper's result is returned unchanged.
        return database.compileStatement(sql)?.let(mapper)
    }
}
