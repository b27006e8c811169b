package com.instabug.library.internal.storage.cache.db.migrations;

import android.database.sqlite.SQLiteDatabase;

import com.instabug.library.internal.storage.cache.db.ColumnUtils;

import o.addCancellationSignal;

public final class NetworkLogsUserModifiedMigration implements Migration2 {
    @Override
    public void migrate(SQLiteDatabase db) {
        addCancellationSignal.InstrumentAction(db, "db");
        // SQLite rejects adding a column that already exists, so the check lets this migration run
        // again.
        if (!ColumnUtils.INSTANCE.hasColumn(db, "network_logs", "user_modified")) {
            // Existing rows get 0, i.e. not modified.
            db.execSQL("ALTER TABLE network_logs ADD COLUMN user_modified  BOOLEAN DEFAULT 0");
        }
    }
}
