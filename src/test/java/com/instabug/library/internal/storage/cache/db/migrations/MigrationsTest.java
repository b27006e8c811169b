/*
 * Creates in-memory SQLite databases holding bare versions of the tables each migration touches.
 * It runs each migration's a method on them and checks the result through column lookups and
 * inserts. The first test covers the user_modified and APM migrations, and the second covers the
 * crash fingerprint migration on a table with and without the column.
 */
package com.instabug.library.internal.storage.cache.db.migrations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SDK's DB helper runs each migration on an older database: tables and columns are added. */
@RunWith(RobolectricTestRunner.class)
public class MigrationsTest {

    /**
     * LIMIT 0 returns no rows, but the cursor still carries the table's column names, so
     * getColumnIndex gives -1 only when the column is absent.
     */
    private static boolean hasColumn(SQLiteDatabase db, String table, String column) {
        try (Cursor cursor = db.rawQuery("SELECT * FROM " + table + " LIMIT 0", null)) {
            return cursor.getColumnIndex(column) != -1;
        }
    }

    @Test
    public void migrationsAddTheirTablesAndColumns() {
        // create(null) opens a throwaway in-memory database, so each test sees only the tables it
        // creates itself.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE network_logs (id INTEGER)");
        db.execSQL("CREATE TABLE apm_network_log (id INTEGER)");
        db.execSQL("CREATE TABLE dangling_apm_network_log (id INTEGER)");
        db.execSQL("CREATE TABLE apm_session_meta_data (session_id INTEGER)");

        new NetworkLogsUserModifiedMigration().a(db);
        // Running the migration a second time, when user_modified already exists, must not throw.
        new NetworkLogsUserModifiedMigration().a(db);
        new ApmSchemaMigration().a(db);

        assertTrue(hasColumn(db, "network_logs", "user_modified"));
        assertTrue(hasColumn(db, "apm_network_log", "user_modified"));
        assertTrue(hasColumn(db, "dangling_apm_network_log", "user_modified"));
        assertTrue(hasColumn(db, "apm_session_meta_data", "fragment_spans_total_count"));
        assertTrue(hasColumn(db, "apm_session_meta_data", "fragment_spans_dropped_count"));
        // apm_fragment_spans_events was never created above, so the APM migration itself must
        // create it.
        assertTrue(hasColumn(db, "apm_fragment_spans_events", "fragment_id"));
        db.execSQL("INSERT INTO apm_session_meta_data (session_id) VALUES (1)");
        try (Cursor row = db.rawQuery("SELECT fragment_spans_total_count FROM apm_session_meta_data", null)) {
            row.moveToFirst();
            // The row sets only session_id, so reading 0 shows the added count column defaults to
            // 0.
            assertEquals(0, row.getInt(0));
        }
    }

    @Test
    public void crashFingerprintColumnIsAddedWhenMissing() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE crashes_table (id INTEGER)");
        SQLiteDatabase migrated = SQLiteDatabase.create(null);
        // migrated already has fingerprint, so the migration is checked on one table lacking the
        // column and one already holding it.
        migrated.execSQL("CREATE TABLE crashes_table (id INTEGER, fingerprint TEXT)");

        new CrashFingerprintMigration().a(db);
        new CrashFingerprintMigration().a(migrated);

        // Fails unless the column is there.
        db.execSQL("INSERT INTO crashes_table (id, fingerprint) VALUES (1, 'f1')");
        // The second insert shows that the migration leaves an existing fingerprint column usable.
        migrated.execSQL("INSERT INTO crashes_table (id, fingerprint) VALUES (1, 'f1')");
    }
}
