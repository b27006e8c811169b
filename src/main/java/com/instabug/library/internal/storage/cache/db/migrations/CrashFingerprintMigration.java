/*
 * Adds a nullable fingerprint TEXT column to crashes_table unless a probe query already finds that
 * column.
 */
package com.instabug.library.internal.storage.cache.db.migrations;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;

import o.ExpressionChecks;

public final class CrashFingerprintMigration implements c {
    private final boolean hasFingerprintColumn(SQLiteDatabase database) {
        Object result;
        boolean hasColumn;
        try {
            // LIMIT 0 returns no rows but still exposes the table's column names to
            // getColumnIndex.
            Cursor cursor = database.rawQuery("SELECT * FROM crashes_table LIMIT 0", new String[0]);
            if (cursor != null) {
                int columnIndex;
                try {
                    columnIndex = cursor.getColumnIndex("fingerprint");
                } catch (Throwable e) {
                    CloseableKt.closeFinally(cursor, e);
                    throw e;
                }
                // getColumnIndex returns -1 for an absent column.
                if (columnIndex != -1) {
                    hasColumn = true;
                } else {
                    hasColumn = false;
                }
                // The cursor is closed here on the normal path, and on the error path above before
                // the exception is rethrown.
                CloseableKt.closeFinally(cursor, (Throwable) null);
            } else {
                hasColumn = false;
            }
            result = hasColumn;
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        Boolean fallback = Boolean.FALSE;
        // Any failure, such as a missing table, counts as no column, so a() then tries the ALTER.
        if (result instanceof Result.Failure) {
            result = fallback;
        }
        return ((Boolean) result).booleanValue();
    }

    @Override
    public void a(SQLiteDatabase db) {
        ExpressionChecks.InstrumentAction(db, "db");
        if (!hasFingerprintColumn(db)) {
            db.execSQL("ALTER TABLE crashes_table ADD COLUMN fingerprint TEXT DEFAULT NULL;");
        }
    }
}
