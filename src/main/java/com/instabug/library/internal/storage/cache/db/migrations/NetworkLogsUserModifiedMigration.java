/*
 * Adds a user_modified BOOLEAN column defaulting to 0 to network_logs, but only when
 * com.instabug.library.internal.storage.cache.db.c.a.a returns false for that table and column.
 */
package com.instabug.library.internal.storage.cache.db.migrations;

import android.database.sqlite.SQLiteDatabase;


import o.ExpressionChecks;

public final class NetworkLogsUserModifiedMigration implements c {
    @Override
    public void a(SQLiteDatabase db) {
        ExpressionChecks.InstrumentAction(db, "db");
        if (!com.instabug.library.internal.storage.cache.db.c.a.a(db, "network_logs", "user_modified")) {
            db.execSQL("ALTER TABLE network_logs ADD COLUMN user_modified  BOOLEAN DEFAULT 0");
        }
    }
}
