/*
 * Migration step that, given a non-null database, creates the APM fragment span tables, adds two
 * fragment span counters to apm_session_meta_data and adds a user_modified flag to both APM
 * network log tables, in that order. The tables and counters are added only when missing, but the
 * user_modified statements run unconditionally.
 */
package com.instabug.library.internal.storage.cache.db.migrations;

import android.database.sqlite.SQLiteDatabase;


import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import o.ExpressionChecks;

public final class ApmSchemaMigration implements c {
    private final void addFragmentSpanColumns(SQLiteDatabase database) {
        com.instabug.library.internal.storage.cache.db.c columnUtils = com.instabug.library.internal.storage.cache.db.c.a;
        String droppedCountColumn = null;
        // A null name, which results from `a` returning true, skips the ALTER for that column.
        String totalCountColumn = !columnUtils.a(database, "apm_session_meta_data", "fragment_spans_total_count") ? "fragment_spans_total_count" : null;
        if (totalCountColumn != null) {
            addSessionMetaColumn(database, totalCountColumn);
        }
        if (!columnUtils.a(database, "apm_session_meta_data", "fragment_spans_dropped_count")) {
            droppedCountColumn = "fragment_spans_dropped_count";
        }
        if (droppedCountColumn != null) {
            addSessionMetaColumn(database, droppedCountColumn);
        }
    }

    private final void createFragmentSpanTables(SQLiteDatabase database) {
        // With SQLite foreign keys enabled, deleting a session row cascades to its fragment spans,
        // and deleting a span cascades to its events.
        database.execSQL("CREATE TABLE IF NOT EXISTS apm_fragment_spans ( id INTEGER PRIMARY KEY AUTOINCREMENT,fragment_name TEXT,session_id INTEGER, CONSTRAINT session_id FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) ON DELETE CASCADE )");
        database.execSQL("CREATE TABLE IF NOT EXISTS apm_fragment_spans_events ( id INTEGER PRIMARY KEY AUTOINCREMENT,event_name TEXT,start_time INTEGER,duration INTEGER,fragment_id INTEGER, CONSTRAINT fragment_id FOREIGN KEY (fragment_id) REFERENCES apm_fragment_spans(id) ON DELETE CASCADE )");
    }

    private final void addUserModifiedColumns(SQLiteDatabase database) {
        // SQLite throws if user_modified already exists, so this step needs both tables to lack
        // that column.
        database.execSQL("ALTER TABLE apm_network_log ADD COLUMN user_modified BOOLEAN DEFAULT  0");
        database.execSQL("ALTER TABLE dangling_apm_network_log ADD COLUMN user_modified BOOLEAN DEFAULT  0");
    }

    @Override
    public void a(SQLiteDatabase database) {
        if (database != null) {
            createFragmentSpanTables(database);
            addFragmentSpanColumns(database);
            addUserModifiedColumns(database);
        }
    }

    private final void addSessionMetaColumn(SQLiteDatabase database, String column) {
        // For fragment_spans_total_count this yields ALTER TABLE apm_session_meta_data ADD COLUMN
        // fragment_spans_total_count INTEGER DEFAULT 0.
        String format = String.format("ALTER TABLE %s ADD COLUMN %s%s DEFAULT 0", Arrays.copyOf(new Object[]{"apm_session_meta_data", column, " INTEGER"}, 3));
        Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
        database.execSQL(format);
    }
}
