package com.instabug.library.internal.storage.cache.db.migrations;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import kotlin.Result;

import o.FragmentKt$sam$androidx_fragment_app_FragmentResultListener$0;
import o.addCancellationSignal;
import o.onStartEnterTransition;

public final class CrashFingerprintMigration implements Migration2 {
    /**
     * Any failure, including a missing crashes_table, counts as "no fingerprint column".
     */
    private final boolean hasFingerprintColumn(SQLiteDatabase database) {
        Object result;
        boolean hasColumn;
        try {
            // LIMIT 0 returns no rows but still exposes the column names.
            Cursor cursor = database.rawQuery("SELECT * FROM crashes_table LIMIT 0", new String[0]);
            if (cursor != null) {
                int columnIndex;
                try {
                    columnIndex = cursor.getColumnIndex("fingerprint");
                } catch (Throwable e) {
                    FragmentKt$sam$androidx_fragment_app_FragmentResultListener$0.$values(cursor, e);
                    throw e;
                }
                // getColumnIndex returns -1 when the column is absent.
                if (columnIndex != -1) {
                    hasColumn = true;
                } else {
                    hasColumn = false;
                }
                FragmentKt$sam$androidx_fragment_app_FragmentResultListener$0.$values(cursor, (Throwable) null);
            } else {
                hasColumn = false;
            }
            result = Result.constructor_impl(hasColumn);
        } catch (Throwable e) {
            result = Result.constructor_impl(onStartEnterTransition.values(e));
        }
        Boolean fallback = Boolean.FALSE;
        if (Result.isFailure_impl(result)) {
            result = fallback;
        }
        return ((Boolean) result).booleanValue();
    }

    @Override
    public void migrate(SQLiteDatabase db) {
        addCancellationSignal.InstrumentAction(db, "db");
        // Adding the column only when it is absent lets this migration run again.
        if (!hasFingerprintColumn(db)) {
            // Existing crash rows get a null fingerprint.
            db.execSQL("ALTER TABLE crashes_table ADD COLUMN fingerprint TEXT DEFAULT NULL;");
        }
    }
}
