/*
 * Reads and writes queued event rows in the "events" SQLite table through the given helper. Each
 * filter is a status plus event ids, bound as "?" arguments in the same order as the placeholders:
 * status first, then the ids.
 */
package com.dream.sports.pluggermodule.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import o.PersistedEvent

/** The pending events of one container, one row per queue ("FILTERED"/"UNFILTERED") and event id. */
class EventDao(private val helper: SQLiteOpenHelper) {

    /**
     * All rows go in one transaction, so if any insert throws, endTransaction runs without
     * setTransactionSuccessful and the whole batch is rolled back.
     */
    fun insert(events: List<PersistedEvent>) {
        val db = helper.writableDatabase
        db.beginTransaction()
        try {
            events.forEach {
                val values = ContentValues()
                values.put("event_id", it.eventId)
                values.put("status", it.status)
                values.put("payload", it.payload)
                values.put("timestamp", it.timestamp)
                values.put("retry_count", it.retryCount)
                // A row that clashes with an existing one on a unique constraint replaces it
                // instead of failing.
                db.insertWithOnConflict("events", null, values, SQLiteDatabase.CONFLICT_REPLACE)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /** The queue's events, oldest first, but for those in [excludedIds]. */
    fun query(status: String, excludedIds: List<String>): List<PersistedEvent> {
        // An empty list drops the NOT IN part. For example, status FILTERED with excluded [a, b]
        // gives "status = ? AND event_id NOT IN (?,?)" with args [FILTERED, a, b].
        val where = "status = ?" + if (excludedIds.isEmpty()) "" else " AND event_id NOT IN (" + placeholders(excludedIds) + ")"
        val args = (listOf(status) + excludedIds).toTypedArray()
        // Rows come back sorted by timestamp ascending, and use closes the cursor even if a column
        // lookup throws.
        helper.readableDatabase.query("events", null, where, args, null, null, "timestamp").use { cursor ->
            val events = ArrayList<PersistedEvent>()
            while (cursor.moveToNext()) {
                events.add(
                    PersistedEvent(
                        cursor.getString(cursor.getColumnIndexOrThrow("payload")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("timestamp")),
                        cursor.getString(cursor.getColumnIndexOrThrow("status")),
                        cursor.getString(cursor.getColumnIndexOrThrow("event_id")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("retry_count"))
                    )
                )
            }
            return events
        }
    }

    fun update(ids: List<String>, status: String, retryCount: Int): Int {
        // An empty list returns 0 without opening the database.
        if (ids.isEmpty()) return 0
        val values = ContentValues()
        values.put("retry_count", retryCount)
        // Only retry_count is written, with the same value on every matched row, and status just
        // narrows the match. The result is the number of rows changed.
        return helper.writableDatabase.update("events", values, where(ids), (listOf(status) + ids).toTypedArray())
    }

    fun delete(ids: List<String>, status: String): Int {
        if (ids.isEmpty()) return 0
        // Only rows whose status also matches are removed, and the removed count is returned.
        return helper.writableDatabase.delete("events", where(ids), (listOf(status) + ids).toTypedArray())
    }

    private fun where(ids: List<String>) = "status = ? AND event_id IN (" + placeholders(ids) + ")"

    private fun placeholders(ids: List<String>) = ids.joinToString(",") { "?" }
}
